/*
 * Nullable display strings for one membership product, such as prices and title.
 */
package com.miravia.aiasst.data.entity

data class VipProductDetail(
    val discount_desc: String?,
    val current_fee: String?,
    val origin_fee: String?,
    val bottom: String?,
    val title: String?
)

/*
 * Pairs a purchasable product id with its optional page display details.
 */
package com.miravia.aiasst.data.entity

data class VipProduct(
    val product_id: String?,
    val page_detail: VipProductDetail?
)

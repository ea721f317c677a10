/*
 * Immutable holder for four nullable text fields, all required, with no behaviour.
 */
package com.miravia.aiasst.data.entity

data class AboutUsData(
    val profile: String?,
    val company: String?,
    val cs_name: String?,
    val cs_qrcode: String?,
)

/*
 * Carries the parameters of a WeChat Pay request; the package value is mapped through
 * SerializedName because package is a Kotlin keyword.
 */
package com.miravia.aiasst.data.entity

import com.google.gson.annotations.SerializedName

data class WeChatPayData(
    val appid: String?,
    val prepayid: String?,
    val partnerid: String?,
    val noncestr: String?,
    val sign: String?,
    val timestamp: String?,
    @SerializedName("package")
    val requestpackage: String?,
)

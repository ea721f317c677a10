/*
 * Mutable record of two nullable strings with no defaults.
 */
package com.miravia.aiasst.data.entity

data class LoginUserInfo(
    var open_id: String?,
    var name: String?,
)

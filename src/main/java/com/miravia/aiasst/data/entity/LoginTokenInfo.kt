/*
 * Mutable pair of nullable strings, both required at construction.
 */
package com.miravia.aiasst.data.entity

data class LoginTokenInfo(
    var token: String?,
    var check_time_ms: String?,
)

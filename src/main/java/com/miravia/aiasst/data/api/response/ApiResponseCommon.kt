/*
 * Holds an integer ret code with a msg string and extends no other type.
 */
package com.miravia.aiasst.data.api.response

data class ApiResponseCommon(
    var ret: Int,
    var msg: String
)

package com.miravia.aiasst.data.api.response

/**
 * The response envelope: resp_common.ret == 0 means success, data is the payload.
 */
open class ApiResponse<T>(
    var resp_common: ApiResponseCommon? = null,
    var data: T? = null,
)

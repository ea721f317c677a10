package com.miravia.aiasst.data.api.request

/**
 * Base of every request body: carries the common block (app, device and session), read from
 * AppData when the request is built.
 */
open class ApiRequest {
    /**
     * Each request instance gets its own new common block when constructed.
     */
    var req_common: ApiRequestCommon = ApiRequestCommon()
}

package com.miravia.aiasst.data.api.response

/**
 * Answer of payv2/ali/app: pay_url is the order string handed to the Alipay SDK.
 */
class AlipayResponse(
    var pay_url: String? = null,
) : ApiResponse<Any?>()

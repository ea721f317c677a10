package com.miravia.aiasst.data.api.response

import com.miravia.aiasst.data.entity.WeChatPayData

/**
 * Answer of payv2/wx/app: wx_resp holds the parameters of the WeChat Pay request.
 */
class WeChatPayResponse(
    var wx_resp: WeChatPayData? = null,
) : ApiResponse<Any?>()

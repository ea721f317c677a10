/*
 * Asks for VIP products by group id, defaulting to a one-element list of group ids.
 */
package com.miravia.aiasst.data.api.request

data class VipProductsRequest(
    var group_ids: List<String> = listOf("100001")
) : ApiRequest()

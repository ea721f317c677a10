/*
 * Carries the product id for a payment, with default payapp and client-extra values.
 */
package com.miravia.aiasst.data.api.request

data class PayRequest(
    var product_id: String?,
    var payapp: String = "101",
    var client_extra: ApiClientExtra = ApiClientExtra()
) : ApiRequest()

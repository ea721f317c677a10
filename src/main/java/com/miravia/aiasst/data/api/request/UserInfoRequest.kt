/*
 * User-info request whose two permission flags both stay zero unless the caller sets them.
 */
package com.miravia.aiasst.data.api.request

data class UserInfoRequest(
    var return_permission_vip: Int = 0,
    var return_permission: Int = 0
) : ApiRequest()

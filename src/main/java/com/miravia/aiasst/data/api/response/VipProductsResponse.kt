/*
 * Holds a nullable list of VipProductGroup, so reading it needs a null check.
 */
package com.miravia.aiasst.data.api.response

import com.miravia.aiasst.data.entity.VipProductGroup

data class VipProductsResponse(
    var pay_groups: List<VipProductGroup>?
)

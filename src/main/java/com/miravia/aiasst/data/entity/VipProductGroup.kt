/*
 * Groups products; default_product_id is a var, so the preselected product can be changed.
 */
package com.miravia.aiasst.data.entity

data class VipProductGroup(
    val group_id: String?,
    val pay_packages: List<VipProduct>,
    var default_product_id: String?
)

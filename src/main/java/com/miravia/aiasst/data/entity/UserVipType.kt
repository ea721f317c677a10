package com.miravia.aiasst.data.entity

/**
 * VIP level of the user. The value is matched against the server's user_info.vip_type and is
 * reported to analytics as user_type.
 */
enum class UserVipType(val value: String) {
    /**
     * Values are strings so they match the server's vip_type text exactly.
     */
    None("0"),
    Normal("1"),
    Diamond("2"),
}

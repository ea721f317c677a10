package com.miravia.aiasst.data.entity

/**
 * Payment channel picked on the VIP page; the value is reported to analytics as pay_type.
 */
enum class PayType(val value: Int) {
    /**
     * Values go to analytics, so keep them fixed when adding channels.
     */
    WeChatPay(1),
    AliPay(2),
}

/*
 * Holds a user's nickname and membership fields and lazily derives, once per instance, the
 * membership tier, its display text and a member flag. vipTypeText and isVip both read rawVipType,
 * so the tier lookup always runs before either of them.
 */
package com.miravia.aiasst.data.entity

import util.ResourceTextHelper
import android.text.SpannableStringBuilder
import com.miravia.aiasst.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import text.appendFastTextStyle

data class UserInfo(val nickname: String? = null, val vip_type: String? = null, val vip_ex_date: Long = 0) {

    @delegate:Transient
    val rawVipType: UserVipType by lazy {
        if (vip_type.isNullOrBlank().not()) {
            // Matches the raw string exactly against each enum value, so a value with different
            // case or spelling maps to None.
            UserVipType.values().find {
                it.value == vip_type
            } ?: UserVipType.None
        } else {
            UserVipType.None
        }
    }

    @delegate:Transient
    val vipTypeText: CharSequence by lazy {
        when(rawVipType) {
            // Only the None case is styled, in a secondary colour; the other tiers return the
            // resource text unchanged.
            UserVipType.None -> SpannableStringBuilder().apply {
                appendFastTextStyle(ResourceTextHelper.getText(R.string.my_none_vip_tips)) {
                    color = ResourceTextHelper.getColor(R.color.text_3)
                }
            }
            // vip_ex_date is in seconds
            UserVipType.Normal -> ResourceTextHelper.getFormattedText(R.string.my_normal_vip_tips, SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(vip_ex_date * 1000)))
            UserVipType.Diamond -> ResourceTextHelper.getText(R.string.my_diamond_vip_tips)
        }
    }

    @delegate:Transient
    val isVip: Boolean by lazy {
        rawVipType != UserVipType.None
    }
}

/*
 * Immutable role record whose fields all default, plus one mutable flag in the body.
 */
package com.miravia.aiasst.data.entity

import com.google.gson.annotations.Expose

data class ChatRole(
    val id: Int = 0,
    val title: String? = null,
    val avatar: String? = null,
    val avatar_movie: String? = null,
    val guide: String? = null,
    val diff_flag: Long? = null,
    val lastMessageTime: Long? = null,
) {
    /**
     * It is declared in the body, so equals, hashCode and copy ignore it, and every new instance
     * starts with it true.
     */
    @Expose(serialize = false, deserialize = false)
    var isNeedPlayAvatarMovie = true
}

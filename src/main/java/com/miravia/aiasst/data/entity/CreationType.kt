/*
 * Immutable record of an id and three non-null strings, all required.
 */
package com.miravia.aiasst.data.entity

data class CreationType(
    val id: Int,
    val title: String,
    val image: String,
    val url: String,
)

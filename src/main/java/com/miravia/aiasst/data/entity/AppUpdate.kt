/*
 * Mutable update record whose fields all have defaults, so it can be built without arguments.
 */
package com.miravia.aiasst.data.entity

data class AppUpdate(

    var update_content: String? = null,
    var download_package_url: String? = null,
    var version: Long = 0,
    var version_name: String?=null,

)

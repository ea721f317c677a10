package util

import app.util.Converters

/**
 * The string resource with this id, read through [ResourceTextHelper].
 */
fun Int.toResString(): String = ResourceTextHelper.getString(this)

/**
 * The analytics (infoc) encoding of a yes/no value, see [Converters.booleanToString].
 */
fun Boolean.toReportValue(): String = Converters.booleanToString(this)

package text

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

/**
 * Style of a text piece appended by [appendFastTextStyle]; a null colour leaves the text as is.
 */
class TextStyle {
    @JvmField
    var color: Int? = null
}

/**
 * Appends [text] and applies the style built by [style] to just that piece.
 */
fun SpannableStringBuilder.appendFastTextStyle(
    text: CharSequence,
    style: TextStyle.() -> Unit
): SpannableStringBuilder {
    val textStyle = TextStyle().apply(style)
    // The start is taken before append, so the span covers only the new piece.
    val start = length
    append(text)
    textStyle.color?.let {
        // With exclusive-exclusive bounds, text added later at either edge does not take the
        // colour.
        setSpan(ForegroundColorSpan(it), start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}

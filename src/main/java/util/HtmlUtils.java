package util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * HTML text helpers: parse a string, and route link taps to code instead of a browser.
 */
public final class HtmlUtils {
    private HtmlUtils() {
    }

    public static Spanned fromHtml(String html) {
        // Legacy mode separates block elements by two newlines.
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Replaces every link of the text view's text by a clickable span that hands the link's href
     * to the listener, and makes the links tappable.
     */
    public static void setSpanClickListener(TextView textView, Function1<String, Unit> listener) {
        // A copy of the text, so the spans can be swapped and the result set back.
        SpannableString text = new SpannableString(textView.getText());
        for (URLSpan urlSpan : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(urlSpan);
            int end = text.getSpanEnd(urlSpan);
            int flags = text.getSpanFlags(urlSpan);
            String href = urlSpan.getURL();
            // Removed, so a tap opens no browser; the href is kept for the listener.
            text.removeSpan(urlSpan);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.invoke(href);
                }
            }, start, end, flags == 0 ? Spannable.SPAN_EXCLUSIVE_EXCLUSIVE : flags);
        }
        textView.setText(text);
        // Without a link movement method, the clickable spans get no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

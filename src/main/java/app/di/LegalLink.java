/*
 * Legal pages, each with an anchor key, a display text read from string resources and a page
 * address. toHtmlLink renders one of them as an HTML anchor.
 */
package app.di;

import util.ResourceTextHelper;

import com.miravia.aiasst.R;

public enum LegalLink {
    /**
     * The resource strings are read once, when the enum class loads, so a later locale change does
     * not update the text.
     */
    PrivacyPolicy("#PrivacyPolicy", ResourceTextHelper.getString(R.string.privacy_policy), "https://www.assistant.example/privacy.html"),
    ServiceTerms("#ServiceTerms", ResourceTextHelper.getString(R.string.service_terms), "https://www.assistant.example/service.html");

    public static final LegalLinkCompanion Companion = new LegalLinkCompanion();
    public final String key;
    public final String text;
    public final String url;

    public static final class LegalLinkCompanion {
    }

    LegalLink(String key, String text, String url) {
        this.key = key;
        this.text = text;
        this.url = url;
    }

    public final String toHtmlLink() {
        String text = this.text;
        // Fails with an exception if the resource lookup returned null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "<this>");
        String key = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "url");
        // The link target is the anchor key, not the page URL.
        return "<a href='" + key + "'>" + text + "</a>";
    }
}

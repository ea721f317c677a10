package app.di;

import android.os.Bundle;

import androidx.appcompat.widget.h1_2;

import com.miravia.aiasst.R;

/**
 * Navigation arguments for the global web view action; url must not be null, title may be.
 */
public final class WebViewFragmentArgs implements f3.z_2 {
    public final int actionId;
    public final int creationId;
    public final String title;
    public final String url;

    public WebViewFragmentArgs(String title, int creationId, String url) {
        t9.i_2.f(url, "url");
        this.title = title;
        this.url = url;
        this.creationId = creationId;
        this.actionId = R.id.action_global_webViewFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewFragmentArgs)) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        if (!t9.i_2.a(this.title, webViewFragmentArgs.title)) {
            return false;
        }
        if (!t9.i_2.a(this.url, webViewFragmentArgs.url)) {
            return false;
        }
        return this.creationId == webViewFragmentArgs.creationId;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // Combines title, then url, then creationId with multiplier 31, with a null title counted
        // as 0.
        return h1_2.e(this.url, (str == null ? 0 : str.hashCode()) * 31, 31) + this.creationId;
    }

    @Override
    public final String toString() {
        return androidx.activity.n_2.g(new StringBuilder("ActionGlobalWebViewFragment(title=").append(this.title)
                .append(", url=").append(this.url).append(", creationId="), this.creationId, ")");
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // Bundle keys must match what the destination reads: title, url and creationId.
        bundle.putString("title", this.title);
        bundle.putString("url", this.url);
        bundle.putInt("creationId", this.creationId);
        return bundle;
    }

    @Override
    public final int b() {
        return this.actionId;
    }
}

/*
 * Navigation directions for the global action to the web view screen. They carry a title that may
 * be null, a required url and a creation id. They write these into a Bundle under the keys
 * "title", "url" and "creationId" and compare by value.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

import com.miravia.aiasst.R;

public final class WebViewFragmentArgs implements NavDirections {
    public final int actionId;
    public final int creationId;
    public final String title;
    public final String url;

    public WebViewFragmentArgs(String title, int creationId, String url) {
        // Only url is checked; a null title is allowed and is handled in equals and hashCode.
        Intrinsics.checkNotNullParameter(url, "url");
        this.title = title;
        this.url = url;
        this.creationId = creationId;
        // Always the global web view action, whatever the arguments are.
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
        WebViewFragmentArgs other = (WebViewFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return this.creationId == other.creationId;
    }

    @Override
    public final int hashCode() {
        String title = this.title;
        // The url hash plus 31 times the title hash (0 when the title is null), all times 31, plus
        // creationId. A null title, url hash h and id 3 give 31h + 3, and overflow wraps.
        return (this.url.hashCode() + (title == null ? 0 : title.hashCode()) * 31) * 31 + this.creationId;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionGlobalWebViewFragment(title=").append(this.title)
                .append(", url=").append(this.url).append(", creationId=").append(this.creationId).append(")").toString();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("title", this.title);
        bundle.putString("url", this.url);
        bundle.putInt("creationId", this.creationId);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }
}

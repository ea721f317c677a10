/*
 * Shows a yes/no dialog whose body is a formatted string holding the app name and HTML links to
 * the privacy policy and the service terms, rendered through HtmlUtils.fromHtml. Tapping a link
 * looks up the LegalLink whose key equals the clicked span's key and opens a web view with that
 * link's text and url. The yes and no buttons get listeners built from this fragment, and the
 * onResult callback is only stored here.
 */
package app.dialog2;

import util.HtmlUtils;
import util.ResourceTextHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.dialog.ClickListener;
import app.dialog.DialogConfig;

import app.di.LegalLink;
import app.di.WebViewFragmentArgs;

import app.databinding.YesNoDialogBinding;

import app.ui.util.NavigationUtilsKt;

import kotlin.Unit;

import listener.ViewClickListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import base.BaseDialogFragment;

public final class AgreeTermsDialog extends BaseDialogFragment {
    /**
     * Boolean callback kept in a public field; no method in this class invokes it.
     */
    public final Function1<Boolean, Unit> onResult;

    public AgreeTermsDialog(Function1<Boolean, Unit> onResult) {
        this.onResult = onResult;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return YesNoDialogBinding.inflate(layoutInflater);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The three format arguments go in this order: app name, privacy policy link, service
        // terms link, and they must line up with the placeholders in start_agree_terms.
        String text = ResourceTextHelper.getStringFormat(
                com.miravia.aiasst.R.string.start_agree_terms,
                ResourceTextHelper.getString(com.miravia.aiasst.R.string.app_name),
                LegalLink.PrivacyPolicy.toHtmlLink(),
                LegalLink.ServiceTerms.toHtmlLink()
        );
        ((YesNoDialogBinding) getBinding()).contentView.setText(HtmlUtils.fromHtml(text));
        // The click handler is attached to the same view that just received the HTML text, so it
        // acts on the spans created by fromHtml.
        TextView textView = ((YesNoDialogBinding) getBinding()).contentView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvContent");
        // Opens the legal page whose key matches the clicked link
        HtmlUtils.setSpanClickListener(textView, (Function1<String, Unit>) key -> {
            LegalLink legalLink;
            LegalLink[] values = LegalLink.values();
            int length = values.length;
            int i = 0;
            // Linear search over LegalLink.values(): the first constant whose key equals the
            // clicked key wins, and if i reaches length with no match, legalLink stays null.
            while (true) {
                if (i >= length) {
                    legalLink = null;
                    break;
                } else {
                    legalLink = values[i];
                    if (Intrinsics.areEqual(legalLink.key, key)) {
                        break;
                    }
                    i++;
                }
            }
            // A key matching no LegalLink constant is ignored, and the click does nothing.
            if (legalLink != null) {
                NavigationUtilsKt.navigate(AgreeTermsDialog.this, new WebViewFragmentArgs(legalLink.text, 0, legalLink.url));
            }
            return Unit.INSTANCE;
        });
        YesNoDialogBinding binding = (YesNoDialogBinding) getBinding();
        // Each listener receives this fragment and an integer code; the actions they perform live
        // in those listener classes.
        binding.yesView.setOnClickListener(new ClickListener(6, this));
        binding.noView.setOnClickListener(new ViewClickListener(3, this));
    }

    @Override
    public final DialogConfig createDialogConfig() {
        // Taps outside are ignored and the background is not dimmed, while the dialog stays
        // cancelable by other means.
        DialogConfig dialogConfig = new DialogConfig(0);
        dialogConfig.dimBackground = false;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.cancelable = true;
        return dialogConfig;
    }
}

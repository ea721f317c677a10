/*
 * Shows a small loading indicator with an optional message and reveals the progress bar through a
 * runnable posted 200 ms after view creation. The cancel and dismiss callbacks are optional and
 * each is run when the dialog reports that event. In this class the cancelable flag feeds only
 * dimBackground.
 */
package app.dialog2;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.dialog.DialogConfig;

import app.ui.util.NavigationUtilsKt;

import app.databinding.LoadingBaseBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import base.BaseDialogFragment;

public final class LoadingDialog extends BaseDialogFragment {

    public final boolean cancelable;


    /**
     * Defaults: no message, not cancelable, no callbacks.
     */
    public LoadingDialog() {
        this(null, false, null, null);
    }

    public LoadingDialog(String message, boolean cancelable, Function0<Unit> onCancel, Function0<Unit> onDismiss) {
        this.message = message;
        this.cancelable = cancelable;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return LoadingBaseBinding.inflate(layoutInflater);
    }

    @Override
    public final DialogConfig createDialogConfig() {
        DialogConfig dialogConfig = new DialogConfig(0);
        // Animation style 0, with both dimensions wrapping the content.
        dialogConfig.animationStyle = 0;
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.canceledOnTouchOutside = false;
        // Dimming follows the cancelable flag, so true dims the background and false leaves it
        // clear; the flag is not copied to dialogConfig.cancelable.
        dialogConfig.dimBackground = this.cancelable;
        return dialogConfig;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = ((LoadingBaseBinding) getBinding()).messageView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvMessage");
        // The message can be null, as with the no-arg constructor, and is handed to setTextOrHide
        // as is.
        NavigationUtilsKt.setTextOrHide(textView, this.message);
        ((LoadingBaseBinding) getBinding()).progressBar.postDelayed(new ProgressShowRunnable(this), 200L);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        Function0<Unit> onCancel = this.onCancel;
        if (onCancel != null) {
            onCancel.invoke();
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // The base dismissal runs before the caller's callback.
        super.onDismiss(dialogInterface);
        Function0<Unit> onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    public final String message;
    public final Function0<Unit> onCancel;
    public final Function0<Unit> onDismiss;

}

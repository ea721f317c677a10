/*
 * One-shot listener that asks for window insets to be dispatched again once a view is attached. It
 * removes itself first, so later attaches do nothing.
 */
package app.dialog;

import android.view.View;

public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
    }
}

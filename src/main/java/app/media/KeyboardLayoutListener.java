/*
 * Reacts to each global layout pass by measuring how much of the host view lies below the window's
 * visible frame, and records that as keyboard height and visibility on the shared
 * KeyboardAdjustResizer. When the keyboard is gone, it cancels any pending resize job and resets
 * the bottom inset to 0. When the keyboard is shown, it starts a resize coroutine toward the new
 * inset unless one is already running.
 */
package app.media;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardAdjustResizer host;

    public KeyboardLayoutListener(KeyboardAdjustResizer host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardAdjustResizer helper = this.host;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Rect rect = new Rect();
        helper.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Keyboard height is the view's measured height minus the visible frame's bottom, e.g.
        // 2000 - 1200 = 800 px; with no keyboard the two match and the height is 0 or less.
        helper.setKeyboardHeight(helper.getView().getMeasuredHeight() - rect.bottom);
        int extraOffset = 0;
        if (helper.getKeyboardHeight() <= 0) {
            helper.setKeyboardVisible(Boolean.FALSE);
            Job job = helper.getResizeJob();
            if (job != null) {
                job.cancel(null);
            }
            helper.setResizeJob(null);
            if (helper.getBottomInset() != 0) {
                helper.setBottomInset(0);
                return;
            }
            return;
        }
        helper.setKeyboardVisible(Boolean.TRUE);
        // While a job is still running no new one starts, so layout passes during a resize do not
        // stack coroutines.
        if (helper.getResizeJob() == null) {
            Function0<Integer> offsetProvider = helper.getExtraOffsetProvider();
            if (offsetProvider != null) {
                extraOffset = ((Number) offsetProvider.invoke()).intValue();
            }
            Ref.IntRef targetInset = new Ref.IntRef();
            // The target inset subtracts the optional extra offset, e.g. 800 - 100 = 700; if the
            // bottom inset already equals 700, no job is launched.
            targetInset.element = helper.getKeyboardHeight() - extraOffset;
            if (helper.getBottomInset() != targetInset.element) {
                final int offset = extraOffset;
                helper.setResizeJob(BuildersKt.launch(helper.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AdjustResizeContinuationKt.adjustResizeContinuation(targetInset, helper, offset, continuation)));
            }
        }
    }
}

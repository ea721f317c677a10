package app.media;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.coroutines.CollectionUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * Works out the keyboard height as the content view's measured height minus the visible frame
 * bottom.
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHelper host;

    public KeyboardLayoutListener(KeyboardHelper host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHelper helper = this.host;
        Intrinsics.checkNotNullParameter(helper, "this$0");
        Rect rect = new Rect();
        helper.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        helper.keyboardHeight = helper.contentView.getMeasuredHeight() - rect.bottom;
        int extraOffset = 0;
        // Zero or less means the keyboard is hidden: any running offset animation is cancelled and
        // the offset reset to 0.
        if (helper.keyboardHeight <= 0) {
            helper.keyboardShown = Boolean.FALSE;
            Job job = helper.offsetJob;
            if (job != null) {
                job.cancel(null);
            }
            helper.offsetJob = null;
            if (helper.getOffset() != 0) {
                helper.setOffset(0);
                return;
            }
            return;
        }
        helper.keyboardShown = Boolean.TRUE;
        // While an offset job is still running, new layout passes do not start another.
        if (helper.offsetJob == null) {
            Function0<Integer> function0 = helper.offsetProvider;
            if (function0 != null) {
                extraOffset = ((Number) function0.invoke()).intValue();
            }
            Ref.IntRef intRef = new Ref.IntRef();
            // The target offset is the keyboard height minus the caller's extra offset, so it can
            // be zero or negative.
            intRef.element = helper.keyboardHeight - extraOffset;
            if (helper.getOffset() != intRef.element) {
                helper.offsetJob = CollectionUtilsKt.launch(helper.scope, null, new DialogBuyVipBinding(intRef, helper, extraOffset, null), 3);
            }
        }
    }
}

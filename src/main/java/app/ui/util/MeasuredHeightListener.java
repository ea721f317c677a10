/*
 * Waits for one global layout of the given RecyclerView, then passes its measured height to an
 * ImageHeightClamp.
 */
package app.ui.util;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class MeasuredHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function1<Integer, Unit> callback;

    public MeasuredHeightListener(RecyclerView recyclerView, ImageHeightClamp imageHeightClamp) {
        this.view = recyclerView;
        this.callback = imageHeightClamp;
    }

    @Override
    public final void onGlobalLayout() {
        View view = this.view;
        // Removing itself first makes the callback run for the first layout only; later layouts of
        // the tree do not call it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.callback.invoke(Integer.valueOf(view.getMeasuredHeight()));
    }
}

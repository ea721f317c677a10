package app.ui.helper;

import android.view.View;

/**
 * Posted Runnables that animate a view's alpha. Code 2 fades the view in (alpha to 1).
 */
public final class FadeRunnable implements Runnable {
    public final int code;
    public final View view;

    public FadeRunnable(int code, View view) {
        this.code = code;
        this.view = view;
    }

    @Override
    public final void run() {
        // Every code, not only 2, fades the view in over 300 ms.
        switch (this.code) {
            case 2:
            default:
                // Starts from the view's current alpha, so nothing visibly changes unless the
                // alpha was set below 1 before posting.
                this.view.animate().alpha(1.0F).setDuration(300L).start();
        }
    }
}

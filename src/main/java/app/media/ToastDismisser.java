/*
 * Cancels and clears ToastUtil's current toast and drops all pending messages on its main handler;
 * ToastUtil posts it once for each toast it shows.
 */
package app.media;

import android.os.Handler;
import android.widget.Toast;

public final class ToastDismisser implements Runnable {
    public ToastDismisser() {}

    @Override
    public final void run() {
        Toast toast = ToastUtil.currentToast;
        if (toast != null) {
            toast.cancel();
        }
        ToastUtil.currentToast = null;
        ((Handler) ToastUtil.mainHandler.getValue()).removeCallbacksAndMessages(null);
    }
}

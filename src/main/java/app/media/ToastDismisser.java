package app.media;

import android.os.Handler;
import android.widget.Toast;

/**
 * Posted after each toast to cancel it and clear every pending callback on the main handler.
 */
public final class ToastDismisser implements Runnable {
    public ToastDismisser() {}

    @Override
    public final void run() {
        Toast toast = ToastUtil.currentToast;
        Toast toast2 = ToastUtil.currentToast;
        if (toast2 != null) {
            toast2.cancel();
        }
        ToastUtil.currentToast = null;
        ((Handler) ToastUtil.mainHandler.getValue()).removeCallbacksAndMessages(null);
    }
}

/*
 * Shows one centered custom toast at a time. Each new toast cancels the previous one, clears
 * pending work on a lazily created main-looper handler, inflates a single-text layout and
 * schedules a ToastDismisser to end it. currentToast and the handler are shared with
 * ToastDismisser.
 */
package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.R;

import app.databinding.SingleTextBinding;
import util.ResourceTextHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ToastUtil {

    public static final Lazy mainHandler = LazyKt.lazy(
            ToastUtil.ToastHandlerFactory.instance);

    public static Toast currentToast = null;

    public static void showToast(Context context, CharSequence text, int duration) {
        // Null, empty or whitespace-only text shows nothing and leaves any current toast in place.
        if (text == null || StringsKt.isBlank(text)) {
            return;
        }
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = null;
        ((Handler) mainHandler.getValue()).removeCallbacksAndMessages(null);
        Toast newToast = new Toast(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        SingleTextBinding binding = SingleTextBinding.inflate(inflater);
        binding.tvText.setText(text);
        newToast.setView(binding.getRoot());
        newToast.setGravity(Gravity.CENTER, 0, 0);
        newToast.setDuration(duration);
        newToast.show();
        currentToast = newToast;
        ((Handler) mainHandler.getValue()).postDelayed(new ToastDismisser(), duration == Toast.LENGTH_SHORT ? 2500L : 4000L);
    }

    public static void showToastRes(Context context, int resId) {
        // The text comes from ResourceTextHelper rather than the passed context, and the short
        // duration is always used.
        showToast(context, ResourceTextHelper.getString(resId), Toast.LENGTH_SHORT);
    }

    public static final class ToastHandlerFactory extends Lambda implements Function0 {
        public static final ToastUtil.ToastHandlerFactory instance = new ToastUtil.ToastHandlerFactory();

        public ToastHandlerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new Handler(Looper.getMainLooper());
        }
    }
}

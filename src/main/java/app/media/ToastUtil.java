package app.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
        boolean z;
        // A null or blank text returns early without touching the current toast.
        if (text == null || StringsKt.isBlank(text)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            return;
        }
        Toast toast = currentToast;
        if (toast != null) {
            toast.cancel();
        }
        currentToast = null;
        ((Handler) mainHandler.getValue()).removeCallbacksAndMessages(null);
        Toast toast2 = new Toast(context);
        LayoutInflater from = LayoutInflater.from(context);
        SingleTextBinding inflate = SingleTextBinding.inflate(from);
        inflate.tvText.setText(text);
        toast2.setView(inflate.getRoot());
        // Gravity 17 is Gravity.CENTER.
        toast2.setGravity(17, 0, 0);
        toast2.setDuration(duration);
        toast2.show();
        currentToast = toast2;
        ((Handler) mainHandler.getValue()).postDelayed(new ToastDismisser(), duration == 0 ? 2500L : 4000L);
    }

    public static void showToastRes(Context context, int i) {
        showToast(context, ResourceTextHelper.getString(i), 0);
    }

    public static final class ToastHandlerFactory extends Lambda implements Function0 {
        public static final ToastUtil.ToastHandlerFactory instance = new ToastUtil.ToastHandlerFactory();

        public ToastHandlerFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Tied to the main looper so dismissal runs on the UI thread.
            return new Handler(Looper.getMainLooper());
        }
    }
}

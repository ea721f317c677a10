/*
 * Handles a payment response. It treats error code 0 as success and offers the outcome and the
 * response to an optional callback. A success or failure toast is shown on the activity only when
 * there is no callback or the callback returns false.
 */
package app.media;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.miravia.aiasst.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayResultHandler extends Lambda implements Function1 {
    public final ComponentActivity activity;
    public final Function2<Boolean, BaseResp, Boolean> callback;

    /**
     * The callback comes first and the activity second; the callback may be null.
     */
    public PayResultHandler(Function2<Boolean, BaseResp, Boolean> function2, FragmentActivity fragmentActivity) {
        super(1);
        this.callback = function2;
        this.activity = fragmentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        // The argument must be a BaseResp; any other type throws ClassCastException, and null
        // fails the not-null check.
        BaseResp baseResp = (BaseResp) obj;
        Intrinsics.checkNotNullParameter(baseResp, "it");
        int errCode = baseResp.errCode;
        // Any nonzero code counts as failure.
        if (errCode == 0) {
            z = true;
        } else {
            z = false;
        }

        Function2<Boolean, BaseResp, Boolean> function2 = this.callback;
        // The default toast is shown only when the callback does not handle the result.
        if (function2 == null || !function2.invoke(Boolean.valueOf(z), baseResp).booleanValue()) {
            if (z) {
                ToastUtil.showToastRes(this.activity, R.string.pay_success);
            } else {
                ToastUtil.showToastRes(this.activity, R.string.pay_fail);
            }
        }
        return Unit.INSTANCE;
    }
}

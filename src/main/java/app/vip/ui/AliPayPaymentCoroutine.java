/*
 * Coroutine body that handles the server reply to an Alipay order request for one product and pay
 * type. It shows the reply through the loading-dialog helper. Only on a Success result does it
 * take the pay URL from the AlipayResponse and start the payment in the activity's lifecycle
 * scope, handing it an AliPayCallback that reports the outcome. create copies the captured
 * fragment, product and pay type into a fresh instance that stores the reply in result, and invoke
 * pairs create with invokeSuspend, so each reply gets its own instance.
 */
package app.vip.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.media.LoadingDialogHandler;
import app.media.AliPayContinuationKt;
import app.media.WxPayCallbacks;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.api.response.AlipayResponse;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.vip.VipFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(f = "VipFragment.kt", l = {}, m = "invokeSuspend", c = "com.miravia.aiasst.vip.VipFragment$goAliPay$1")
public final class AliPayPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipFragment fragment;
    public final String productId;
    public final PayType payType;
    public Object result;

    public AliPayPaymentCoroutine(VipFragment fragment, String productId, PayType payType, Continuation<? super AliPayPaymentCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.productId = productId;
        this.payType = payType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AliPayPaymentCoroutine coroutine = new AliPayPaymentCoroutine(this.fragment, this.productId, this.payType, (Continuation) completion);
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value must be a DataResult; the reply reaches invokeSuspend through the result
        // field, while invokeSuspend's own argument is only Unit.
        return ((AliPayPaymentCoroutine) (Continuation) create((DataResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the coroutine was resumed with a failure, before the reply is touched.
        ResultKt.throwOnFailure(value);
        DataResult result = (DataResult)this.result;
        LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(this.fragment, result, false, null, 14);
        if (result instanceof DataResult.Success) {
            WxPayCallbacks payUtil = WxPayCallbacks.lazyInstance.getValue();
            FragmentActivity activity = this.fragment.requireActivity();
            AlipayResponse response = (AlipayResponse)result.getData();
            // A null response gives a null URL, which is still passed on to the payment call.
            String payUrl = response != null ? response.getPay_url() : null;
            AliPayCallback callback = new AliPayCallback(this.productId, this.payType, this.fragment);
            payUtil.getClass();
            // Launched in the activity's lifecycleScope, so the payment coroutine is cancelled
            // when the activity, not the fragment, is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AliPayContinuationKt.aliPayContinuation(activity, payUrl, callback, continuation));
        }

        return Unit.INSTANCE;
    }
}

/*
 * Coroutine body run with the server reply to a WeChat order request for one product and pay type.
 * It shows the reply through the loading-dialog helper. On Success with a wx_resp present, it
 * installs a PayResultHandler around a WeChatPayCallback as the shared pay helper's callback and
 * observes the activity lifecycle. It then makes sure an SDK API is registered for the reply's app
 * id and sends a PayReq built from the reply. The registered API and its app id live in
 * WxApiHolder and are shared across calls.
 */
package app.vip.ui;

import androidx.fragment.app.FragmentActivity;

import app.media.LoadingDialogHandler;
import app.media.PayResultHandler;
import app.media.WxApiHolder;
import app.media.WxPayCallbacks;

import com.miravia.aiasst.AiasstApp;
import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.api.response.WeChatPayResponse;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.data.entity.WeChatPayData;
import com.miravia.aiasst.utils.WeChatPayLifecycleObserver;
import com.miravia.aiasst.vip.VipFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(f = "VipFragment.kt", l = {}, m = "invokeSuspend", c = "com.miravia.aiasst.vip.VipFragment$goWeChatPay$1")
public final class WeChatPayCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipFragment fragment;
    public final String productId;
    public final PayType payType;
    public Object result;

    public WeChatPayCoroutine(VipFragment fragment, String productId, PayType payType, Continuation<? super WeChatPayCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.productId = productId;
        this.payType = payType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        WeChatPayCoroutine coroutine = new WeChatPayCoroutine(this.fragment, this.productId, this.payType, (Continuation) completion);
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((WeChatPayCoroutine) (Continuation) create((DataResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        DataResult result = (DataResult)this.result;
        IWXAPI api = null;
        LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(this.fragment, result, false, null, 14);
        if (result instanceof DataResult.Success) {
            WxPayCallbacks payUtil = WxPayCallbacks.lazyInstance.getValue();
            FragmentActivity activity = this.fragment.requireActivity();
            WeChatPayResponse response = (WeChatPayResponse)result.getData();
            // A Success without a body, or without wx_resp, ends here after the dialog, with no
            // callback installed.
            if (response == null) {
                return Unit.INSTANCE;
            }
            WeChatPayData wxResp = response.getWx_resp();
            if (wxResp == null) {
                return Unit.INSTANCE;
            }
            WeChatPayCallback callback = new WeChatPayCallback(this.productId, this.payType, this.fragment);
            payUtil.getClass();
            // Replaces any callback left by an earlier payment, so only the latest payment's
            // result reaches a handler.
            payUtil.callback = new PayResultHandler(callback, activity);
            WeChatPayLifecycleObserver observer = new WeChatPayLifecycleObserver(payUtil);
            // A new observer is added on each payment that gets this far.
            activity.getLifecycle().addObserver(observer);

            String appId = wxResp.getAppid();
            // The registered API is reused while the app id stays the same.
            if (appId != null && !kotlin.text.StringsKt.isBlank(appId)
                    && (!Intrinsics.areEqual(WxApiHolder.appId, appId) || (api = WxApiHolder.api) == null)) {
                WxApiHolder.appId = appId;
                IWXAPI previousApi = WxApiHolder.api;
                // The previous API is unregistered before a new one replaces it in the holder.
                if (previousApi != null) {
                    previousApi.unregisterApp();
                }
                api = WXAPIFactory.createWXAPI(AiasstApp.AppUtils.getInstance(), null);
                api.registerApp(appId);
                WxApiHolder.api = api;
            }

            // api stays null when the app id is null or blank, and then no request is sent.
            if (api != null) {
                PayReq req = new PayReq();
                // Each field is copied unchanged from wx_resp.
                req.appId = wxResp.getAppid();
                req.partnerId = wxResp.getPartnerid();
                req.prepayId = wxResp.getPrepayid();
                req.packageValue = wxResp.getRequestpackage();
                req.nonceStr = wxResp.getNoncestr();
                req.timeStamp = wxResp.getTimestamp();
                req.sign = wxResp.getSign();
                req.checkArgs();
                // Without the WeChat app the SDK refuses the request; that is handed on as an unpaid result.
                if (!api.sendReq(req) && payUtil.callback != null) {
                    PayResp failed = new PayResp();
                    // The made-up response carries ERR_SENT_FAILED and the prepay id, so the
                    // handler can tell which order was not sent.
                    failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
                    failed.prepayId = req.prepayId;
                    payUtil.callback.invoke(failed);
                }
            }
        }

        return Unit.INSTANCE;
    }
}

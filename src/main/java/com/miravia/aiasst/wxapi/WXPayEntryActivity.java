package com.miravia.aiasst.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.media.WxApiHolder;
import app.media.WxPayCallbacks;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The activity the WeChat SDK starts with a pay result; it hands the BaseResp to the pending pay
 * callback and closes.
 */
public final class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest result for anything that reads it later.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // The API registered for the pay request reads the result (a fresh one when the process
        // was restarted meanwhile); anything it rejects just closes.
        IWXAPI api = WxApiHolder.api;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getApplicationContext(), WxApiHolder.appId);
        }
        // A null or rejected intent closes at once; otherwise onReq or onResp closes the activity.
        if (intent == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Function1<? super BaseResp, Unit> callback = WxPayCallbacks.lazyInstance.getValue().callback;
        // With no pending callback the result is dropped; the activity closes either way.
        if (callback != null) {
            callback.invoke(resp);
        }
        finish();
    }
}

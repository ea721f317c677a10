/*
 * Handles the result of a WeChat payment: it gets a success flag and the SDK's BaseResp and
 * reports the attempt for the chosen product and pay type to analytics. On success it also
 * refreshes the session token and the user info through the shared view model.
 */
package app.vip.ui;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.DataSource;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.vip.VipFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.report.Analytics;
import app.di.AppViewModel;
import app.di.RefreshSessionTokenContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class WeChatPayCallback extends Lambda implements Function2 {
    public final String productId;
    public final PayType payType;

    public final VipFragment fragment;

    public WeChatPayCallback(String productId, PayType payType, VipFragment vipFragment) {
        super(2);
        this.productId = productId;
        this.payType = payType;
        this.fragment = vipFragment;
    }

    @Override
    public final Object invoke(Object value, Object resp) {
        // The first argument must be a Boolean and the second a BaseResp, or the casts throw
        // ClassCastException.
        return Boolean.valueOf(invoke(((Boolean) value).booleanValue(), (BaseResp) resp));
    }

    public final boolean invoke(boolean success, BaseResp resp) {
        // Reported before the branch, so failed payments are counted as well.
        Analytics.reportVipPay(this.productId, this.payType, success);
        if (success) {
            int sourceId = VipFragment.INITIAL_POSITION;
            VipFragment vipFragment = this.fragment;
            AppViewModel sharedViewModel = vipFragment.getSharedViewModel();
            kotlinx.coroutines.flow.Flow refreshFlow = ((DataSource) sharedViewModel.dataSource.getValue()).refreshSessionToken();
            sharedViewModel.launchIn(
                    new RefreshSessionTokenContinuation(null),
                    refreshFlow);
            vipFragment.getSharedViewModel().refreshUserInfo();
        }

        // false is returned for both outcomes.
        return false;
    }
}

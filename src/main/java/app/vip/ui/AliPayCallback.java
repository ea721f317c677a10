/*
 * Handles the result of an Alipay payment: it gets a success flag and a result map and reports the
 * attempt for the chosen product and pay type to analytics. On success it also refreshes the
 * session token and the user info through the fragment's shared view model.
 */
package app.vip.ui;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.DataSource;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.vip.VipFragment;

import app.report.Analytics;
import app.di.AppViewModel;
import app.di.RefreshSessionTokenContinuation;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AliPayCallback extends Lambda implements Function2 {
    public final String productId;
    public final PayType payType;

    public final VipFragment fragment;

    public AliPayCallback(String productId, PayType payType, VipFragment vipFragment) {
        super(2);
        this.productId = productId;
        this.payType = payType;
        this.fragment = vipFragment;
    }

    @Override
    public final Object invoke(Object value, Object result) {
        // Bridge from the untyped Function2 call: the first argument must be a Boolean and the
        // second a Map, or the casts throw.
        return Boolean.valueOf(invoke(((Boolean) value).booleanValue(), (Map) result));
    }

    public final boolean invoke(boolean success, Map result) {
        // Reported before the branch, so failed payments are recorded too.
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

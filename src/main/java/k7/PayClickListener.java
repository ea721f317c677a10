package k7;

import android.view.View;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.FastEventKt;
import com.miravia.aiasst.data.GoLoginEvent;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.vip.VipFragment;
import com.miravia.aiasst.vip.VipViewModel;

/**
 * Click listener merged by code: 10 is the pay button of the VIP page.
 */
public final class PayClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PayClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Only a default branch exists, so every type value runs the pay path.
        switch (this.type) {
            default: {
                // target must be a VipFragment, or this cast throws ClassCastException.
                VipFragment fragment = (VipFragment) this.target;
                // A purchase belongs to a user: without a login the login page opens instead.
                if (AppData.INSTANCE.getCurrentLogin() == null) {
                    FastEventKt.post(new GoLoginEvent(false));
                    return;
                }
                VipViewModel viewModel = fragment.getViewModel();
                String productId = viewModel.selectedProductId.getValue();
                // Nothing to pay before a plan is selected.
                if (productId == null) {
                    return;
                }
                PayType payType = viewModel.payTypeState.getValue();
                // Any other pay type, null included, goes to WeChat pay with WeChatPay passed
                // explicitly.
                if (payType == PayType.AliPay) {
                    fragment.goAliPay(productId, payType);
                } else {
                    fragment.goWeChatPay(productId, PayType.WeChatPay);
                }
            }
        }
    }
}

package com.miravia.aiasst;

import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.login.LoginFragment;
import com.miravia.aiasst.stubs.BackendStub;
import com.miravia.aiasst.vip.VipFragment;

import org.junit.Test;

import app.databinding.VipBinding;
import app.databinding.VipProductBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 14, the VIP page: the backend's products, the default plan, picking a plan and a pay type, the pay button's states. */
public class VipTest extends AppTest {

    /** From the My tab's VIP banner to the VIP page, once its products are shown. */
    static VipFragment openVipPage(AppTest test) {
        test.openMyTab().getBinding().ivBuyVip.performClick();
        waitFor(() -> test.current() instanceof VipFragment && test.current().isResumed());
        VipFragment vip = (VipFragment) test.current();
        RecyclerView list = vip.getBinding().productList;
        // Waits for all three products and for row 1 to be bound, because row() needs a view
        // holder for the position it reads.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(1) != null);
        return vip;
    }

    static VipProductBinding row(VipFragment vip, int position) {
        RecyclerView.ViewHolder holder = vip.getBinding().productList.findViewHolderForAdapterPosition(position);
        // The cast fails if the row has no view holder yet, so callers wait for the list to be
        // bound first.
        return (VipProductBinding) ((BaseDataBindingHolder<?>) holder).getDataBinding();
    }

    @Test
    public void listsTheProductsAndPicksAPlanAndAPayType() {
        loginAs("13800000101");
        launchToMain();
        VipFragment vip = openVipPage(this);
        // Row 0 is the month plan and is selected by default; row 1 is the year plan.
        VipProductBinding month = row(vip, 0), year = row(vip, 1);
        assertEquals("1 month", month.titleText.getText().toString());
        assertEquals("\uffe519.90", month.currentFeeText.getText().toString());
        assertEquals("\uffe529.90", month.originFeeText.getText().toString());
        // The original fee is drawn struck through.
        assertTrue((month.originFeeText.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertTrue(month.bgView.isSelected());
        assertFalse(year.bgView.isSelected());

        year.bgView.performClick();
        assertTrue(year.bgView.isSelected());
        assertFalse(month.bgView.isSelected());
        // Picking a row sets the view model's product id; the year row gives "vip_year".
        assertEquals("vip_year", vip.getViewModel().selectedProductId.getValue());

        VipBinding binding = vip.getBinding();
        // WeChat Pay is the pay type selected by default.
        assertTrue(binding.wechatPayOption.isSelected());
        binding.alipayOption.performClick();
        // The pay-type switch is checked only after idling, while the plan switch above is
        // asserted right after the click.
        idle(50);
        assertTrue(binding.alipayOption.isSelected());
        assertFalse(binding.wechatPayOption.isSelected());
    }

    @Test
    public void payButtonSaysRenewForAVipAndIsOffForDiamond() {
        String phone = "13800000102";
        loginAs(phone);
        BackendStub.User user = backend.user(phone);
        user.vipType = "1";
        // Expiry is in seconds: one day (86400 s) from now, with type "1", makes an active VIP, so
        // the button reads "renew".
        user.vipExpiry = System.currentTimeMillis() / 1000 + 86400;
        launchToMain();
        VipBinding binding = openVipPage(this).getBinding();
        waitFor(() -> binding.payButton.getText().toString().equals(controller.get().getString(R.string.renew_vip_now)));
        assertTrue(binding.payButton.isEnabled());

        // Only the backend user changes; refreshUserInfo makes the app fetch it again, and type
        // "2" turns the pay button off.
        user.vipType = "2";
        AppViewModelProvider.appViewModel.refreshUserInfo();
        waitFor(() -> !binding.payButton.isEnabled());
    }

    @Test
    public void buyingNeedsALogin() {
        AppData.INSTANCE.setCurrentLogin(null);
        launchToMain();
        VipBinding binding = openVipPage(this).getBinding();
        assertEquals(controller.get().getString(R.string.buy_vip_now), binding.payButton.getText().toString());
        // The call count before the tap, so that only calls made after it are checked.
        int calls = backend.calls().size();
        binding.payButton.performClick();
        waitFor(() -> current() instanceof LoginFragment);
        // The app asks for no order at all without a login.
        assertFalse(backend.calls().subList(calls, backend.calls().size()).stream().anyMatch(c -> c.path.contains("payv2")));
    }
}

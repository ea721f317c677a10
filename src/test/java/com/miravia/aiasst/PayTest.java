package com.miravia.aiasst;

import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.entity.UserInfo;
import com.miravia.aiasst.stubs.BackendStub;
import com.miravia.aiasst.vip.VipFragment;
import com.miravia.aiasst.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 14, paying: the order from the backend goes to the real WeChat / Alipay SDK; unpaid shows the failure, paid refreshes the session and profile. */
public class PayTest extends AppTest {

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps pay and waits for the new order of the stand-in and the toast that ends the payment. */
    private BackendStub.Order pay(VipFragment vip, String toast) {
        // Counting orders first lets the wait find the order this tap created even with earlier
        // orders on the backend.
        int before = backend.orders().size();
        vip.getBinding().payButton.performClick();
        // Waits for both: the new order on the backend and the toast that ends the payment.
        waitFor(() -> backend.orders().size() == before + 1 && toast.equals(latestToast()));
        return backend.lastOrder();
    }

    private static boolean isVip() {
        UserInfo info = AppData.INSTANCE.getCurrentUserInfo();
        // False while logged out or before the profile is loaded.
        return info != null && info.isVip();
    }

    /** The intent the WeChat app starts WXPayEntryActivity with to hand back a pay result. */
    private static Intent weChatResult(int errCode, String prepayId) {
        // Built from a PayResp so the extras are the ones WXPayEntryActivity reads back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp", wx = "com.tencent.mm";
        int sdkVersion = 0x28000000;
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", wx)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, wx));
    }

    @Test
    public void weChatPayWithoutWeChatShowsTheFailure() {
        loginAs("13800000201");
        launchToMain();
        VipFragment vip = VipTest.openVipPage(this);
        // With no WeChat app, the order is still created but the payment ends with the failure
        // toast.
        BackendStub.Order order = pay(vip, text(R.string.pay_fail));
        assertEquals("wx", order.payType);
        assertEquals("vip_month", order.productId);
        assertFalse(order.paid);
        idle(500);
        assertFalse(isVip());
    }

    @Test
    public void aliPayWithoutAlipayShowsTheFailure() {
        loginAs("13800000202");
        launchToMain();
        VipFragment vip = VipTest.openVipPage(this);
        // Row 1 is the yearly product, checked as vip_year below.
        VipTest.row(vip, 1).bgView.performClick();
        vip.getBinding().alipayOption.performClick();
        // The SDK turns down a pay within 3 s of boot (SystemClock.elapsedRealtime) as a repeated request; a device
        // has been up longer than that, Robolectric's clock starts near 0.
        idle(3000);
        BackendStub.Order order = pay(vip, text(R.string.pay_fail));
        assertEquals("ali", order.payType);
        assertEquals("vip_year", order.productId);
        idle(500);
        assertFalse(isVip());
    }

    @Test
    public void paidWeChatOrderRefreshesTheSessionAndTheProfile() {
        loginAs("13800000203");
        launchToMain();
        VipFragment vip = VipTest.openVipPage(this);
        BackendStub.Order order = pay(vip, text(R.string.pay_fail));
        // The order is marked paid on the backend only after the app gave up, so only the WeChat
        // result below can refresh the profile.
        backend.markPaid(order.id);
        // Only calls made after this point are checked for the session refresh.
        int calls = backend.calls().size();

        // The prepay id "wx" plus the order id ties the result to this order.
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatResult(0, "wx" + order.id)).setup();
        waitFor(() -> text(R.string.pay_success).equals(latestToast()) && isVip());
        assertTrue(backend.calls().subList(calls, backend.calls().size()).stream().anyMatch(c -> c.path.endsWith("session/expire_token")));
        waitFor(() -> vip.getBinding().payButton.getText().toString().equals(text(R.string.renew_vip_now)));
    }

    @Test
    public void weChatResultAfterThePageIsGoneReachesNoOne() {
        loginAs("13800000204");
        launchToMain();
        BackendStub.Order order = pay(VipTest.openVipPage(this), text(R.string.pay_fail));
        controller.pause().stop().destroy();
        // With the activity destroyed, the result below has no page to deliver to.
        controller = null;
        Robolectric.buildActivity(WXPayEntryActivity.class, weChatResult(0, "wx" + order.id)).setup();
        idle(500);
        // The latest toast is still the earlier failure: no success toast appears.
        assertEquals(text(R.string.pay_fail), latestToast());
    }
}

/*
 * Sends analytics events through one shared KSupportClientWrap and defines the environment
 * settings that client gets. Each report method builds a map of string fields and passes it, with
 * an event name, to sendReport, which turns the map into text and forwards it only when a client
 * exists. client and publicData are static and shared: InitThread fills both, and SupportContext
 * reads publicData back. Until InitThread has created the client, every report is dropped without
 * an error.
 */
package app.report;

import android.text.TextUtils;

import app.config.ConfigStore;
import app.util.Converters;

import com.cmcm.support.KSupportClientWrap;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.base.KMapToString;
import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.data.entity.UserInfo;
import com.miravia.aiasst.data.entity.UserVipType;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class Analytics {
    /**
     * Null until InitThread creates it; sendReport checks it on each call.
     */
    public static KSupportClientWrap client;
    /**
     * Query-style string built by InitThread and returned by SupportContext.getPublicData.
     */
    public static String publicData;

    public static void sendReport(String event, Map data) {
        String text = KMapToString.mapToStr(data);
        // An event is dropped when its name is empty, when the converted map text is empty or when
        // no client exists yet.
        if (!TextUtils.isEmpty(event) && !TextUtils.isEmpty(text) && client != null) {
            // The argument order is data text first, event name second.
            client.report(text, event);
        }
    }

    public static void reportUserChat(int model, String message, boolean reply) {
        UserInfo userInfo = AppData.INSTANCE.getCurrentUserInfo();
        // Falls back to UserVipType.None both when there is no current user and when the user has
        // no raw VIP type, so user_type is always filled.
        UserVipType userVipType = userInfo != null ? userInfo.getRawVipType() : null;
        if (userVipType == null) {
            userVipType = UserVipType.None;
        }
        // The model number is sent as decimal text, for example 3 becomes "3"; message is passed
        // as given.
        sendReport("aiasstadr_user_chat",
                MapsKt.mapOf(
                        new Pair<>("ch_model", String.valueOf(model)),
                        new Pair<>("send_m", message),
                        new Pair<>("is_reply", Converters.booleanToString(reply)),
                        new Pair<>("user_type", userVipType.getValue())
                )
        );
    }

    public static void reportUserCreate(int model, String create, boolean reply) {
        UserInfo userInfo = AppData.INSTANCE.getCurrentUserInfo();
        // Same fallback as reportUserChat; the two methods differ only in event name and field
        // keys.
        UserVipType userVipType = userInfo != null ? userInfo.getRawVipType() : null;
        if (userVipType == null) {
            userVipType = UserVipType.None;
        }
        sendReport("aiasstadr_user_create",
                MapsKt.mapOf(
                        new Pair<>("c_model", String.valueOf(model)),
                        new Pair<>("send_c", create),
                        new Pair<>("is_create_reply", Converters.booleanToString(reply)),
                        new Pair<>("user_type", userVipType.getValue())
                )
        );
    }

    /**
     * A title of 0 sends nothing; title is mapped through ConfigStore.getTitle, while createTitle
     * is sent as its raw number.
     */
    public static void reportPageView(int title, int createTitle) {
        if (title == 0) {
            return;
        }
        sendReport("aiasstadr_pageview",
                MapsKt.mapOf(
                        new Pair<>("title", String.valueOf(ConfigStore.getTitle(title))),
                        new Pair<>("create_title", String.valueOf(createTitle))
                )
        );
    }

    public static void reportVipPay(String vipType, PayType payType, boolean result) {
        // payType must not be null, because its value is read without a check.
        sendReport("aiasstadr_vip_pay",
                MapsKt.mapOf(
                        new Pair<>("vip_type", vipType),
                        new Pair<>("pay_type", String.valueOf(payType.getValue())),
                        new Pair<>("is_pay", Converters.booleanToString(result))
                )
        );
    }

    /**
     * Fixed settings handed to the support library through SupportContext.getEnv; every getter
     * returns a constant.
     */
    public static final class EnvironmentConfig implements KSupportEnv.Environment {
        @Override
        public String getClientPrefix() {
            return "market_";
        }

        @Override
        public String getCacheDirectoryName() {
            return "ksupport";
        }

        @Override
        public int getMaxCacheCount() {
            return 2000;
        }

        @Override
        public int getDeleteCacheNum() {
            return 500;
        }

        @Override
        public int getIntervalWifiNet() {
            // 5 * 60 * 1000 = 300000, against 30 * 60 * 1000 = 1800000 for mobile networks below.
            return 5 * 60 * 1000;
        }

        @Override
        public int getIntervalMobileNet() {
            return 30 * 60 * 1000;
        }

        @Override
        public String getClientVersion() {
            return "1";
        }

        @Override
        public String getCtrlDstFilePath() {
            // The control file has the same name as its asset, and the format file below does the
            // same.
            return "kctrl.dat";
        }

        @Override
        public String getPreferenceConfigName() {
            return "cmcm_support";
        }

        @Override
        public String getNativeLibPathName() {
            return "/lib/libcmcm_support.so";
        }

        @Override
        public String getCtrlAssetFileName() {
            return "kctrl.dat";
        }

        @Override
        public String getFmtAssetFileName() {
            return "aiasstadr.kfmt.dat";
        }

        @Override
        public String getFmtDstFilePath() {
            return "aiasstadr.kfmt.dat";
        }
    }
}

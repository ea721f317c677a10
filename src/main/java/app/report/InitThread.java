/*
 * Background thread that prepares analytics reporting: it builds the shared public data string,
 * creates the shared client if none exists yet and initialises that client with a SupportContext.
 */
package app.report;

import android.content.Context;
import android.os.Build;

import com.cmcm.support.KSupportClientWrap;
import com.miravia.aiasst.AiasstApp;
import com.miravia.aiasst.data.AppData;

import kotlin.jvm.internal.Intrinsics;

public final class InitThread extends Thread {
    public final Context context;

    public InitThread(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");

        String deviceId = AppData.INSTANCE.getDeviceId();
        // The result has the form
        // devid=<id>&cn=1&cn2=101&prodid=101&ver=<code>&brand=<brand>&model=<model>, with values
        // appended without escaping.
        StringBuilder publicData = new StringBuilder("devid=");
        publicData.append(deviceId);
        publicData.append("&cn=1");
        publicData.append("&cn2=101");
        publicData.append("&prodid=101");
        publicData.append("&ver=").append(AiasstApp.AppUtils.getVersionCode());
        publicData.append("&brand=").append(Build.BRAND);
        publicData.append("&model=").append(Build.MODEL);

        // Stored before init so that SupportContext already returns it when the client starts; an
        // existing client is reused, not replaced.
        Analytics.publicData = publicData.toString();
        if (Analytics.client == null) {
            Analytics.client = new KSupportClientWrap();
        }
        KSupportClientWrap client = Analytics.client;
        if (client != null) {
            client.init(new SupportContext(context));
        }
    }
}

/*
 * Adapts the app to the support library's ISupportContext, answering from app defaults and the
 * shared Analytics state.
 */
package app.report;

import android.content.Context;

import app.di.Defaults;

import com.cmcm.support.ISupportContext;
import com.cmcm.support.KSupportEnv;
import com.cmcm.support.KSupportPublicBean;

public final class SupportContext implements ISupportContext {
    public final Context context;

    public SupportContext(Context context) {
        this.context = context;
    }

    @Override
    public Boolean isDebugMode() {
        return Defaults.APP_ENABLE_TEST_INFOC;
    }

    @Override
    public String getPublicData() {
        // Read on each call, so this is null until InitThread has stored the string.
        return Analytics.publicData;
    }

    @Override
    public KSupportPublicBean getPublicBean() {
        return null;
    }

    @Override
    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    @Override
    public KSupportEnv.Environment getEnv() {
        // A new EnvironmentConfig is built on each call; its values are constants, so all
        // instances behave alike.
        return new Analytics.EnvironmentConfig();
    }
}

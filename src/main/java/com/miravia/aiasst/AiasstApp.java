/*
 * The application class. On creation it stores itself in a static field, initializes AppData, and
 * sets up crash reporting only if the user has agreed to the terms. initCrashReportIfAgreed is
 * public and guarded by a flag, so it can be called again but does the setup at most once per
 * process. AppUtils uses the stored instance to look up this package's PackageInfo and version
 * code, and fails if onCreate has not run.
 */
package com.miravia.aiasst;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.di.AppBaseApplication;

import com.miravia.aiasst.data.AppData;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.jvm.internal.Intrinsics;

import app.report.InitThread;

public final class AiasstApp extends AppBaseApplication
{

    public static AiasstApp instance;
    public boolean crashReportInitialized;

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppData.INSTANCE.initialize(this);
        initCrashReportIfAgreed();
    }

    public final void initCrashReportIfAgreed() {
        AppData appData = AppData.INSTANCE;
        // Returns early before the terms are agreed and after a first run; the flag is set before
        // any setup call is made.
        if (!appData.isAgreeTerms() || crashReportInitialized) {
            return;
        }

        crashReportInitialized = true;
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        CrashReport.setDeviceId(getApplicationContext(), appData.getDeviceId());
        CrashReport.setDeviceModel(getApplicationContext(), Build.BRAND + ' ' + Build.MODEL);
        new InitThread(this).start();
    }

    public static final class AppUtils {
        public static AiasstApp getInstance() {
            AiasstApp app = AiasstApp.instance;
            if (app != null) {
                return app;
            }
            // Throws when onCreate has not yet stored the instance; the throw null after it is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        public static PackageInfo getPackageInfo() {
            try {
                PackageInfo packageInfo;
                // API 33 and up needs the PackageInfoFlags overload; both branches ask for no
                // extra flags.
                if (Build.VERSION.SDK_INT >= 33) {
                    packageInfo = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), PackageManager.PackageInfoFlags.of(0L));
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "{\n                instan\u2026          )\n            }");
                } else {
                    packageInfo = getInstance().getPackageManager().getPackageInfo(getInstance().getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "{\n                instan\u2026ageName, 0)\n            }");
                }
                return packageInfo;
            } catch (Throwable throwable) {
                // NameNotFoundException and any other throwable escape unchecked, so the method
                // declares nothing.
                throw sneakyThrow(throwable);
            }
        }

        public static long getVersionCode() {
            PackageInfo packageInfo = getPackageInfo();
            // On API 28 and up the value comes from PackageInfoCompat.getLongVersionCode; otherwise it is the int versionCode
            // field.
            return Build.VERSION.SDK_INT >= 28 ? androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo) : packageInfo.versionCode;
        }

        // Rethrows any throwable, checked ones included, without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

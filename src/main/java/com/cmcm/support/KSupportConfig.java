package com.cmcm.support;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The client's persisted state, in the preferences file named by
 * Environment.getPreferenceConfigName.
 */
class KSupportConfig {
    private static final String KEY_LAST_BATCH_REPORT_TIME = "last_batch_report_time";

    private final SharedPreferences mPrefs;

    KSupportConfig(Context context, String prefsName) {
        mPrefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /** 0 until the first batch, so the first requestReport finds a batch due. */
    public long getLastBatchReportTime() {
        return mPrefs.getLong(KEY_LAST_BATCH_REPORT_TIME, 0L);
    }

    public void setLastBatchReportTime(long time) {
        // apply writes in the background. The value is seen by getLastBatchReportTime at once, but
        // it can be lost if the process dies first.
        mPrefs.edit().putLong(KEY_LAST_BATCH_REPORT_TIME, time).apply();
    }
}

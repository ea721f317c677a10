package com.cmcm.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cmcm.support.base.KMapToString;
import com.cmcm.support.util.InfocLog;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The infoc client: checks each row against the table format, caches it as one file in cache
 * directory 0 and asks the batch manager to post the cache when a batch is due. The format and
 * control assets are copied to the files directory at init. No native code is used: the posts
 * are encrypted by CryptHandler in Java.
 */
public class KSupportClient {
    private static final String TAG = "KSupport";
    private static final int CACHE_DIR_ID = 0;
    /**
     * Process-wide, so two rows cached in the same millisecond still get distinct names, e.g.
     * "<time>_1" and "<time>_2".
     */
    private static final AtomicInteger sSeq = new AtomicInteger();

    /** Debug logger; getKLog returns null outside debug mode. */
    public static class KLog {
        public void D(String tag, String msg) {
            Log.d(tag, msg);
        }
    }

    /**
     * volatile, so an uninit on one thread is seen by report and the batch timer on other threads.
     */
    private volatile boolean mInited = false;
    private ISupportContext mSupportContext = null;
    private Context mContext = null;
    private KSupportEnv.Environment mEnv = null;
    private KSupportControl mControl = null;
    private Map<String, Set<String>> mFormat = null;
    private KSupportBatchManager mBatchManager = null;
    private boolean mDebugMode = false;
    private KLog mKLog = null;

    public boolean init(ISupportContext aSupportContext, ISupportCallback aCallback) {
        // The callback runs on the calling thread before init returns.
        boolean result = doInit(aSupportContext);
        if (aCallback != null) {
            aCallback.onResult(result);
        }
        return result;
    }

    private boolean doInit(ISupportContext aSupportContext) {
        if (aSupportContext == null || aSupportContext.getEnv() == null
                || aSupportContext.getApplicationContext() == null) {
            return false;
        }
        Context context = aSupportContext.getApplicationContext();
        KSupportEnv.Environment env = aSupportContext.getEnv();
        File filesDir = KSupportUtil.getFilesDir(context);
        // Control and format are read from these copies in the files directory, not from the
        // assets.
        File ctrlFile = new File(filesDir, env.getCtrlDstFilePath());
        File fmtFile = new File(filesDir, env.getFmtDstFilePath());
        KSupportUtil.copyAsset(context, env.getCtrlAssetFileName(), ctrlFile);
        KSupportUtil.copyAsset(context, env.getFmtAssetFileName(), fmtFile);
        KSupportControl control = KSupportControl.load(ctrlFile);
        // Without a control file there is no key, product or table names. Init then fails and no
        // field is set.
        if (control == null) {
            Log.e(TAG, "no control file " + env.getCtrlAssetFileName());
            return false;
        }

        // Set only after every check passed, so a failed init leaves any earlier state as it was.
        mSupportContext = aSupportContext;
        mContext = context;
        mEnv = env;
        mControl = control;
        mFormat = KSupportUtil.readFormat(fmtFile);
        mDebugMode = Boolean.TRUE.equals(aSupportContext.isDebugMode());
        mKLog = mDebugMode ? new KLog() : null;
        mInited = true;

        mBatchManager = new KSupportBatchManager(false);
        mBatchManager.init(this, aSupportContext, control, new KSupportConfig(context, env.getPreferenceConfigName()));
        return true;
    }

    public boolean report(String aData, String aTableName, boolean aForceReport, String aDynKfmt) {
        if (!mInited || TextUtils.isEmpty(aTableName) || TextUtils.isEmpty(aData)) {
            return false;
        }
        // A dynamic format ("field field ...") stands in for a table the format file lacks.
        Set<String> fields = mFormat.get(aTableName);
        // Tables in the format file keep their own fields; aDynKfmt is read only for a table the
        // file lacks.
        if (fields == null && !TextUtils.isEmpty(aDynKfmt)) {
            // Split on any run of whitespace or commas, e.g. " a b,c " gives a, b, c.
            fields = new LinkedHashSet<String>(Arrays.asList(aDynKfmt.trim().split("[\\s,]+")));
        }
        if (!KSupportUtil.rowMatches(fields, aData)) {
            if (mKLog != null) {
                mKLog.D(TAG, "row does not match the format of " + aTableName + ": " + aData);
            }
            return false;
        }
        if (mDebugMode) {
            InfocLog.log(mContext, aTableName, aData, aForceReport);
        }
        File dir = KSupportUtil.getCACHE_DIR(mContext, CACHE_DIR_ID, mEnv.getCacheDirectoryName());
        // "<time>_<seq>" plus the suffix; the batch reporter reads the time back from the name to
        // expire old rows.
        String name = System.currentTimeMillis() + "_" + sSeq.incrementAndGet() + KSupportUtil.CACHE_FILE_SUFFIX;
        // "<table>\t<row>" is the line format the batch reporter reads back and checks against the
        // format.
        boolean result = dir != null && KSupportUtil.writeText(dir, name, aTableName + "\t" + aData);
        if (result) {
            // Only a row that was actually cached asks for a batch; a failed write returns false.
            mBatchManager.requestReport();
        }
        return result;
    }

    public boolean reportEvent(int aScene, int aEventId, String aInfo) {
        if (!mInited) {
            return false;
        }
        // Only info goes through KMapToString.encode; scene and event id are ints.
        return report("scene=" + aScene + "&event_id=" + aEventId + "&info="
                + KMapToString.encode(aInfo), mControl.getEventTable(), false, null);
    }

    public boolean reportActive(int aType) {
        if (!mInited) {
            return false;
        }
        return report("active_type=" + aType, mControl.getActiveTable(), true, null);
    }

    public int getProductId() {
        // -1 until an init has succeeded.
        return mControl != null ? mControl.getProductID() : -1;
    }

    /** Stops reporting; a pending batch timer then finds the client not inited and stops. */
    public void uninit() {
        mInited = false;
    }

    public boolean isInited() {
        return mInited;
    }

    public KSupportEnv.Environment getEnv() {
        return mEnv;
    }

    public KLog getKLog() {
        return mKLog;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public byte[] getEncryptKey() {
        // Null until an init has succeeded; the batch reporter then returns -1 without posting.
        return mControl != null ? mControl.getEncryptKey() : null;
    }

    /** The public bean's fields, sent after the public data; null without a bean. */
    public String getAutoPublicData() {
        KSupportPublicBean bean = mSupportContext != null ? mSupportContext.getPublicBean() : null;
        return bean != null ? bean.toInfocString() : null;
    }
}

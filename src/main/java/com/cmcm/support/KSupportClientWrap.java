/*
 * Queues reporting requests and sends them to a KSupportClient from an AsyncConsumerTask, so the
 * report methods only enqueue and return. init creates the client and, only when its init
 * succeeds, builds the task and queues a service-active report of type 2. Until then, every report
 * method drops its request without notice. Each request travels as a KSupportItem, whose mItemType
 * decides in reportData which client call is made, and any attached callback receives that call's
 * boolean result.
 */
package com.cmcm.support;

import com.cmcm.support.base.AsyncConsumerTask;

public class KSupportClientWrap {
    private AsyncConsumerTask<KSupportItem> mAsyncTask = null;
    private KSupportClient mClient = null;

    private static final int REPORT_DATA = 0;
    private static final int REPORT_EVENT_ACTIVE = 1;
    private static final int REPORT_SERVICE_ACTIVE = 2;

    /**
     * One queued request, whose fields are reused by type: event items keep the scene number as
     * text in mTableName and the event id in mValue, and active items keep the active type in
     * mValue.
     */
    public static class KSupportItem {
        int mValue = 0;
        int mItemType = 0;
        String mData;
        String mTableName;
        boolean mForceReport = false;
        IReportResultCallback mReportResultCallback;
        String mDynKfmt = null;

        public KSupportItem(String aData, String aTableName) {
            mData = aData;
            mTableName = aTableName;
        }

        /**
         * mItemType stays 0 here, which is REPORT_DATA, so items built with this constructor are
         * sent through mClient.report.
         */
        public KSupportItem(String aData, String aTableName, boolean aForceReport, IReportResultCallback aReportResultCallback, String aDynKfmt) {
            mData = aData;
            mTableName = aTableName;
            mForceReport = aForceReport;
            mReportResultCallback = aReportResultCallback;
            mDynKfmt = aDynKfmt;
        }
    }

    public interface IReportResultCallback {
        void onResult(boolean aResult);
    }

    /**
     * Runs for each item the consumer task takes off the queue. An unknown mItemType returns false
     * without calling the item's callback.
     */
    private boolean reportData(KSupportItem aData) {
        boolean result = false;
        switch (aData.mItemType) {
            case REPORT_DATA:
                result = mClient.report(aData.mData, aData.mTableName, aData.mForceReport, aData.mDynKfmt);
                if (aData.mReportResultCallback != null) {
                    aData.mReportResultCallback.onResult(result);
                }
                break;

            case REPORT_EVENT_ACTIVE:
                // The scene is rebuilt from the text stored by reportEvent, so reportEvent(3, 7,
                // "x") stores "3" and is sent here as reportEvent(3, 7, "x").
                result = mClient.reportEvent(Integer.parseInt(aData.mTableName), aData.mValue, aData.mData);
                if (aData.mReportResultCallback != null) {
                    aData.mReportResultCallback.onResult(result);
                }
                break;

            case REPORT_SERVICE_ACTIVE:
                result = mClient.reportActive(aData.mValue);
                if (aData.mReportResultCallback != null) {
                    aData.mReportResultCallback.onResult(result);
                }
                break;

            default:
                break;

        }

        return result;
    }

    /**
     * Returns -1 while no client exists, that is, before init has been called.
     */
    public int getProductId() {
        if (mClient != null) {
            return mClient.getProductId();
        }

        return -1;
    }

    public boolean init(ISupportContext aSupportContext) {
        return init(aSupportContext, null);
    }

    public boolean init(ISupportContext aSupportContext, final ISupportCallback aCallback) {
        // A new client replaces any earlier one on each init call, but the queue is built only if
        // this client's init returns true.
        mClient = new KSupportClient();
        boolean result = mClient.init(aSupportContext, aCallback);
        if (result) {
            mAsyncTask = new AsyncConsumerTask.Builder<KSupportItem>().waitTime(10*1000)
                    .callback(new AsyncConsumerTask.ConsumerCallback<KSupportItem>() {
                        @Override
                        public void consumeProduct(KSupportItem aData) {
                            // Every queued item is forwarded to reportData, and its boolean result
                            // is discarded here.
                            reportData(aData);

                        }

                    })
                    .build();
            // Must come after mAsyncTask is assigned, because reportActive drops the item while
            // the task is null.
            reportActive(2);
        }

        return result;
    }

    public void report(String aData, String aTableName) {
        report(aData, aTableName, false);
    }

    public void report(String aData, String aTableName, boolean aForceReport) {
        // With no task, the item is never built or queued, and no callback runs.
        if (mAsyncTask == null) {
            return;
        }

        KSupportItem ks = new KSupportItem(aData, aTableName);
        ks.mItemType = REPORT_DATA;
        ks.mForceReport = aForceReport;
        mAsyncTask.addProduct(ks);
    }

    /**
     * Same as the three-argument report, except that the callback later receives the result of
     * mClient.report.
     */
    public void report(String aData, String aTableName, boolean aForceReport, IReportResultCallback aReportResultCallback) {
        if (mAsyncTask == null) {
            return;
        }

        KSupportItem ks = new KSupportItem(aData, aTableName);
        ks.mItemType = REPORT_DATA;
        ks.mForceReport = aForceReport;
        ks.mReportResultCallback = aReportResultCallback;
        mAsyncTask.addProduct(ks);
    }

    public void reportActive(int activeType) {
        if (mAsyncTask == null) {
            return;
        }

        KSupportItem ks = new KSupportItem("", "");
        ks.mValue = activeType;
        ks.mItemType = REPORT_SERVICE_ACTIVE;
        mAsyncTask.addProduct(ks);
    }

    /**
     * The parameters come in table, data order but are passed to the constructor as data, table.
     * No callback can be attached to a dynamic report.
     */
    public void reportDyn(final String tableName, final String data, final boolean forceReport, final String dynKfmt) {
        if (mAsyncTask != null) {
            mAsyncTask.addProduct(new KSupportItem(data, tableName, forceReport, null, dynKfmt));
        }
    }

    public void reportEvent(int aScene, int aEventId, String aStatInfo) {
        if (mAsyncTask == null) {
            return;
        }

        // The scene is stored as text in the table-name field and parsed back to an int in
        // reportData.
        KSupportItem ks = new KSupportItem(aStatInfo, String.valueOf(aScene));
        ks.mValue = aEventId;
        ks.mItemType = REPORT_EVENT_ACTIVE;
        mAsyncTask.addProduct(ks);
    }

    public void uninit() {
        if (mClient != null) {
            mClient.uninit();
        }
    }

    public void updatePublicData() {

    }
}

package com.cmcm.support;

import android.content.Context;

import com.miravia.aiasst.data.ServerConfig;

import java.io.File;
import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Timer;
import java.util.TimerTask;

class KSupportBatchManager
{
    public class CacheFile{
        private long createTime;
        private File file;
        public CacheFile(long createTime,File file){
            this.createTime = createTime;
            this.file = file;
        }
        public long getCreateTime() {
            return createTime;
        }
        public File getFile(){
            return file;
        }
    }
    // 批量上报的调度逻辑，实际上报由 KSupportBatchReporter 完成
    private static int MIN_BATCH_REPORT_FILE_COUNT = 30;
    // 收集服务器地址；可由 ServerConfig.COLLECTOR 设置覆盖
    static final String DEFAULT_SERVER_URL = "http://203.0.113.10/c/";

    private  KSupportBatchReporter mBatchRep ;
    private KSupportClient mClient = null;
    private KSupportControl mControl = null;
    private KSupportConfig mConfig = null;

    // 上报时使用的产品信息，在 init 中设置
    private int mProductId = -1;
    private int mExpireDay = 0;
    private String mKfmtPath = null;

    private volatile boolean mIsReporting = false;
    private final Object mSyncObj = new Object();

    private ISupportContext mSupportContext = null;
    private Context mContext = null;

    private Timer mReportTimer = null;
    private TimerTask mReportTask = null;
    private final Object mTimerSync = new Object();
    private static Comparator<CacheFile> CacheFileComparator = new Comparator<CacheFile>()
    {
        @Override
        public int compare(CacheFile o1, CacheFile o2)
        {
            // Older create times first; equal times compare as 0.
            return Long.compare(o1.getCreateTime(), o2.getCreateTime());
        }
    };
    public KSupportBatchManager(boolean toMainThread)
    {
        mBatchRep = new KSupportBatchReporter(toMainThread);
    }

    /**
     * func  : 检测是否需要batch上报，
     *             如果符合条件则 调用batchReport上报数据
     * @param : 无
     * @return: 无
     */
    public void requestReport()
    {
        if (null == mClient || !mClient.isInited()) return;

        // This check is only a fast exit; onStartReport checks the flag again under the same lock
        // before starting, so two callers cannot both start a report.
        synchronized (mSyncObj)
        {
            if (mIsReporting) return;    // 正在上报时不重复上报
        }
        // Without an active network no timer is set either; a later requestReport call has to
        // restart the cycle.
        if(!KSupportCommon.isNetworkActive(mContext))
            return;
        onStartReport();
    }

    /**
     * func  : 根据 外部配置参数、距离最后一次batchReport的时长，判断当前是否需要batchReport
     * @param : 无
     * @return: boolean；true： 需要上报  ，  false  ： 无需上报
     */
    private boolean needBatchReport()
    {
        long curTime = System.currentTimeMillis();
        // With no config the elapsed time is 0, so only the cache file count can start a batch.
        long lastRepTime = curTime;
        if (null != mConfig)
            lastRepTime = mConfig.getLastBatchReportTime();

        if ((curTime - lastRepTime) >= mClient.getEnv().getIntervalWifiNet())
        {
            return true;
        }

        // 判断缓存文件个数
        for(int i = 0; i < 2;i++){
            if (KSupportUtil.getIchCount_CACHE_DIR(mContext,i,mClient.getEnv().getCacheDirectoryName()) >= MIN_BATCH_REPORT_FILE_COUNT )
            {
                return true;
            }
        }

        return false;
    }

    private void clearTimer()
    {
        if (mClient.getKLog() != null)
        {
            mClient.getKLog().D("KSupport", "clear batch timer");
        }

        synchronized (mTimerSync)
        {
            if (null != mReportTask)
            {
                mReportTask.cancel();
                mReportTask = null;
            }

            if (null != mReportTimer)
            {
                mReportTimer.purge();
                mReportTimer.cancel();
                mReportTimer = null;
            }
        }
    }

    /**
     * func  : 上报开始处理
     * @param : 无
     * @return: 无
     */
    private void onStartReport() {
        if (needBatchReport()) { // 判断是否符合batch上报要求，不符合则不进行实际的上报操作
            synchronized (mSyncObj) {
                if (!mIsReporting)
                {
                    // 因为被 mSyncObj 块保护，因此可以避免重复“上报”
                    if (null != mConfig)
                        mConfig.setLastBatchReportTime(System.currentTimeMillis()); // 在启动上报前同步记录上报时间
                    reportBatchData(); // 启动上报
                }
            }
            // The timer is cleared only when a report is due; otherwise any pending timer stays
            // and setNextReportTimer returns early.
            clearTimer(); // 符合上报规则，一定是需要重新设定 timer
        }
        setNextReportTimer();
    }

    private String getServerUrl(int id){
        if(mControl == null){
            return null;
        }

        return mControl.getServerUrl(id);
    }
    /**
     * func  : 通过timer 设定定时上报的时间
     * @param : 无
     * @return: 无
     */
    private void setNextReportTimer()
    {
        // This null check is made outside mTimerSync, so the guard against a second timer does not
        // hold the lock.
        if (null != mReportTimer)  return; // 已有 timer 时不再设定

        long interval = getInterval();
        if (interval < 0) return;

        synchronized (mTimerSync)
        {
            mReportTimer = new Timer();

            // The fired timer is cleared first; the task then calls requestReport again, which sets
            // up the next timer, so scheduled reports keep chaining one after another.
            mReportTask = new TimerTask()
            {
                @Override
                public void run()
                {
                    clearTimer();
                    requestReport();
                }
            };

            mReportTimer.schedule(mReportTask, interval);
        }
    }

    /**
     * func  : 计算当前的定时周期
     * @param : 无
     * @return: 具体上报周期；无可用网络类型时返回 -1
     */
    private long getInterval() {
        long interval;
        int networkType = KSupportCommon.getNetworkType(mContext);

        if(networkType == KSupportCommon.NETWORK_WIFI){
            interval = mClient.getEnv().getIntervalWifiNet();
        }else if(networkType == KSupportCommon.NETWORK_2G || networkType == KSupportCommon.NETWORK_3G || networkType == KSupportCommon.NETWORK_4G){
            interval = mClient.getEnv().getIntervalMobileNet();
        }else{
            // Only network type 2 (wifi interval) and types 4, 8 and 16 (mobile interval) are
            // scheduled; any other type gets -1, so no timer is set.
            return -1;
        }

        long curTime = System.currentTimeMillis();
        // This is not null-checked, so init must have passed a non-null config before any timer is
        // set.
        long lastRepTime = mConfig.getLastBatchReportTime();
        // Time left until the next due report, plus 5000 ms of slack. With a 60000 ms interval and
        // a last report 40000 ms ago, the delay is 60000 - 40000 + 5000 = 25000 ms. Once overdue,
        // the full interval is used instead.
        long offset = interval - (curTime - lastRepTime) + 5000;
        return offset > 0? offset: interval;
    }

    /**
     * func  : 上报操作：获取缓存文件、获取上报必需数据、启动上报动作。
     * @param : 无
     * @return: 无
     */
    private void reportBatchData()
    {
        synchronized (mSyncObj)
        {
            // Set before the thread starts so requestReport calls made in between do not start a
            // second batch; the finally block always clears it, even when the loop throws.
            mIsReporting = true;
        }

        new Thread(getClass().getName())
        {
            @Override
            public void run()
            {
                try
                {
                    String pubData = mSupportContext.getPublicData();
                    if (mClient.getKLog() != null)
                    {
                        mClient.getKLog().D("KSupport", " BATCH REPORTER STARTED ........");
                    }
                    for(int id = 0;id < 2 ;id++){
                        // 删除过多的缓存文件
                        removeOvermuchCache(id);
                        // Directory 1 is sent only over wifi.
                        if(id == 1 && !KSupportCommon.isWiFiActive(mContext))
                            continue;
                        File cacheDir = KSupportUtil.getExisted_CACHE_DIR(mContext,id,mClient.getEnv().getCacheDirectoryName());
                        if(cacheDir == null) continue;

                        File[] cacheFiles = cacheDir.listFiles();
                        if (cacheFiles == null || cacheFiles.length == 0)
                            continue;   // 无缓存文件可上报

                        if (mClient.getKLog() != null)
                        {
                            mClient.getKLog().D("KSupport", " -> ICH DIR : " + cacheDir.getAbsolutePath());
                        }

                        int retCode = -1;
                        if (mClient != null)
                        {
                            if (mClient.isInited())
                            {
                                if (!mClient.isDebugMode())
                                {
                                    retCode = mBatchRep.startReport(getServerUrl(id), cacheFiles, mControl.getPublicTable(), pubData, mProductId, mKfmtPath, mExpireDay, mClient.getKLog(), mClient.getEncryptKey(),mClient.getAutoPublicData());
                                }else{
                                    retCode = mBatchRep.startReport(ServerConfig.url(ServerConfig.COLLECTOR, DEFAULT_SERVER_URL), cacheFiles, mControl.getPublicTable(), pubData, mProductId, mKfmtPath, mExpireDay, mClient.getKLog(), mClient.getEncryptKey(),mClient.getAutoPublicData());
                                }
                            }
                        }

                        // A -1 result stops the loop, so directory 1 is skipped when directory 0
                        // fails. -1 is also the value left when the client is not inited.
                        if (-1 == retCode)
                            break;  // 上报失败，停止后续上报
                    }
                }
                finally
                {
                    synchronized (mSyncObj)
                    {
                        mIsReporting = false;
                    }
                }
            }
        }.start();
    }

    private void removeOvermuchCache(int id){
        File cacheDir = KSupportUtil.getExisted_CACHE_DIR(mContext,id,mClient.getEnv().getCacheDirectoryName());
        if(cacheDir == null) 
            return;

        File[] cacheFiles = cacheDir.listFiles();
        // Trimming starts only once the file count reaches getMaxCacheCount.
        if (cacheFiles == null || cacheFiles.length < mClient.getEnv().getMaxCacheCount())
            return;
        PriorityQueue<CacheFile> queue = new PriorityQueue<CacheFile>(mClient.getEnv().getMaxCacheCount(),CacheFileComparator);
        for(File file:cacheFiles){
            if(file.isFile()){
                // Create times come from the file names through mBatchRep, not from file system
                // timestamps.
                queue.add(new CacheFile(mBatchRep.getCreateTime(file.getName()),file));
            }
        }
        int removeFileCount = mClient.getEnv().getDeleteCacheNum();
        // Up to getDeleteCacheNum files are deleted, oldest first. The loop stops early when the
        // queue is empty, and a failed delete still counts toward the total.
        while (removeFileCount > 0){
            CacheFile cacheFile = queue.poll();
            if(cacheFile == null){
                break;
            }
            // 按创建时间从早到晚删除
            cacheFile.getFile().delete();
            removeFileCount--;
        }
    }
    /**
     * func  : batch的必备数据信息初始化，如产品id信息、过期时间等
     * @return: 总是返回 true
     */
    public boolean init(KSupportClient client, ISupportContext supportContext, KSupportControl control, KSupportConfig config)
    {
        mSupportContext = supportContext;
        // supportContext must not be null, since it is dereferenced here.
        mContext = mSupportContext.getApplicationContext();
        mControl = control;
        mClient = client;

        mProductId = control.getProductID();
        mExpireDay = control.getValidityDays();

        //设置路径
        mKfmtPath = KSupportUtil.getFilesDir(mContext).getAbsolutePath() + "/";
        mKfmtPath +=mClient.getEnv().getFmtDstFilePath();
        mConfig = config;
        return true;
    }

}

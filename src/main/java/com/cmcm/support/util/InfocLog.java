/*
 * Queues log records in memory and appends them, from one background thread, to a pair of
 * size-capped files under the app's files directory at infoc/log. log() checks and enqueues an
 * item, stores the files directory once, and calls sendWriteLogMsg. sendWriteLogMsg starts a
 * writer if none is alive and wakes it through the mSem monitor. The writer drains the queue,
 * stamps each item with the time and appends it under an exclusive file lock. After 30 idle
 * seconds it clears mWriteThread and exits.
 */
package com.cmcm.support.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

public class InfocLog {
    private static final String LOG_FILE_NAME_FIRST = "log.0";
    private static final String LOG_FILE_NAME_SECOND = "log.1";
    /**
     * Four fields (time, table name, data, source tag) joined by a fixed separator and ended by a
     * newline, so each record fills one line unless the data itself holds a newline.
     */
    private static final String LOG_FMT = "%s!@#$#@!%s!@#$#@!%s!@#$#@!%s\n";

   /**
    * 524288 bytes; a file whose length is at or above this counts as full.
    */
   private static final long MAX_FILE_SIZE = 512L * 1024;
    /**
     * Used only as a monitor: the writer waits on it and sendWriteLogMsg notifies it.
     */
    private static final byte[] mSem = new byte[1];
    /**
     * Guards mDateFormat, because SimpleDateFormat is not safe for concurrent use.
     */
    private static final Object nDateFormatLock = new Object();
    private static InfocLog mInstance = new InfocLog();
    private static final String LogDirPath = "/infoc/log"; // 日志文件所在子目录
    /**
     * Null until the first log() call sets it from that call's Context; getLogFile reads it
     * through mInstance.
     */
    private String filesDirPath;
    private static final long THREAD_RETAIN_TIME = 30000;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * The writer thread, or null once it has decided to exit; read and written under this
     * instance's lock.
     */
    private Thread mWriteThread = null;
    // 待写日志列表数据项定义
    public static class LogItem {
        String tableName = null;
        String data = null;
        String src;
    }

    /**
     * Takes items in queue order and writes each one, returning only when the queue is still empty
     * after an idle wait.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while (true) {
                // 提取数据项
                LogItem logItem = getItemFromList();
                if (logItem == null) {
                    waitForNewWrite();
                    // Checked again after the wait, because an item may have been queued during
                    // it; under sendWriteLogMsg's lock, so an item queued after this check finds
                    // no writer and starts a new one.
                    synchronized (InfocLog.this) {
                        logItem = getItemFromList();
                        if (logItem == null) {
                            // With the field cleared under the lock, sendWriteLogMsg starts a
                            // fresh thread for the next item.
                            mWriteThread = null;
                        }
                    }
                }
                if (logItem == null) {
                    break;
                }
                writeDataToFile(logItem);
            }
        }
    }; // 写日志文件实现线程代码定义

    private File mCurrentLogFile = null; // 正在写的日志文件
    private final LinkedList<LogItem> mLogItemList = new LinkedList<LogItem>(); // 待写日志缓冲列表

    private InfocLog() {
    }

    // 获取当前日志文件
    private File getLogFile() {
        // Reuses the cached file while it is writable; writeDataToFile clears the cache once a
        // write brings the file to the size cap.
        if (null != mCurrentLogFile) {
            if (mCurrentLogFile.canWrite()) {
                return mCurrentLogFile;
            }
        }
        // If the directory cannot be created, null goes back to writeDataToFile and the item is
        // dropped.
        String filePath = mInstance.filesDirPath + LogDirPath;
        if (!parentDirsExist(filePath)) {
            return null;
        }
        File logFile = getRightLogFile(filePath);
        mCurrentLogFile = logFile;
        return mCurrentLogFile;
    }

    private void closeOutputStream(OutputStream os) {
        if (os == null) {
            return;
        }
        // 关闭流
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 从日志队列列表中获取待写日志数据项
    private LogItem getItemFromList() {
        synchronized (mLogItemList) {
            // Removes from the head, so items are written in the order log() appended them; null
            // means the queue is empty.
            return mLogItemList.isEmpty() ? null : mLogItemList.remove();
        }
    }

    // 获取正确的可写的日志文件路径
    private File getRightLogFile(String filePath) {
        File logFile = new File(filePath, LOG_FILE_NAME_FIRST);
        if (isLogFileValid(logFile)) {
            return logFile;
        }

        logFile = new File(filePath, LOG_FILE_NAME_SECOND);
        if (isLogFileValid(logFile)) {
            return logFile;
        }

        File firstFile = new File(filePath, LOG_FILE_NAME_FIRST);
        File secondFile = new File(filePath, LOG_FILE_NAME_SECOND);

        // Reached when neither file is under the cap. Example: both at 524288 bytes, so log.0 is
        // deleted, log.1 is renamed to log.0, and a new empty log.1 is created and returned.
        if (isFileOverSize(firstFile) && isFileOverSize(secondFile)) {
            firstFile.delete();
            secondFile.renameTo(firstFile);
            try {
                secondFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return secondFile;
    }

    // 判断该文件是否已经超限
    private boolean isFileOverSize(File logFile) {
        return logFile != null && (logFile.exists() && logFile.length() >= MAX_FILE_SIZE);
    }

    // 判断文件是否可写，如果不存在则创建，如果文件已经超过最大值则不可写
    private boolean isLogFileValid(File logFile) {
        if (logFile == null) {
            return false;
        }

        // A missing file is created empty, so in a new directory a zero-length log.0 passes the
        // size check and is chosen.
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        return logFile.exists() && logFile.length() < MAX_FILE_SIZE;
    }


    // 接口方法: 写日志信息
    public static void log(Context context, String tableName, String data, boolean forceReport) {
        // A null or empty table name or data is ignored and nothing is queued.
        if (TextUtils.isEmpty(tableName) || TextUtils.isEmpty(data)) {
            return;
        }
        synchronized (mInstance.mLogItemList) {
            LogItem logItem = new LogItem();
            logItem.tableName = tableName;
            logItem.data = data;
            StringBuilder bu = new StringBuilder();
            bu.append("plugin  ");
            if (forceReport) {
                bu.append("force");
            } else {
                bu.append("unForce");
            }
            logItem.src = bu.toString();
            mInstance.mLogItemList.addLast(logItem);
        }
        // Only the first Context is used; later calls keep the stored path.
        if (TextUtils.isEmpty(mInstance.filesDirPath)) {
            mInstance.filesDirPath = context.getFilesDir().getAbsolutePath();
        }
        mInstance.sendWriteLogMsg();
    }

    // 判断父目录是否存在，如果不存在，则创建之
    private boolean parentDirsExist(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File parentFile = new File(filePath);
        if (!parentFile.exists()) {
            return parentFile.mkdirs();
        }
        return true;
    }

    // 消息等待方法
    private void waitForNewWrite() {
        synchronized (mSem) {
            try {
                // Returns on notifyAll from sendWriteLogMsg or after 30 seconds; an interrupt is
                // printed and treated like a timeout.
                mSem.wait(THREAD_RETAIN_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeFileChannel(FileChannel fileChannel) {
        if (fileChannel != null) {
            try {
                fileChannel.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeFileLock(FileLock fileLock) {
        if (fileLock != null) {
            try {
                fileLock.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 写数据到文件
    private void writeDataToFile(LogItem logItem) {
        File logFile = getLogFile();
        if (logFile == null) {
            return;
        }

        String timeFormat;
        synchronized (nDateFormatLock) {
            timeFormat = mDateFormat.format(new Date());
        }

        String writeData = String.format(LOG_FMT, timeFormat, logItem.tableName, logItem.data, logItem.src);
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            RandomAccessFile randomAccessFile = new RandomAccessFile(logFile, "rw");
            //随机写文件时，从文件末尾开始写入
            randomAccessFile.seek(randomAccessFile.length());
            // The channel shares the file pointer, so the write starts at the end set by seek.
            fileChannel = randomAccessFile.getChannel();
            // An exclusive lock on the whole file, held for this one write, keeps another process
            // appending to the same file from interleaving records.
            fileLock = fileChannel.lock();
            fileChannel.write(ByteBuffer.wrap(writeData.getBytes("utf-8")));
            // Checked after the write, so a file can end a little over 512 KB; the next item then
            // goes through file selection again.
            if (logFile.length() >= MAX_FILE_SIZE) { // 日志文件已写满，需要新建
                mCurrentLogFile = null; // 清空旧的日志文件引用
            }
        } catch (Exception e) {
            // Any failure drops only this item; the writer goes on to the next one.
            e.printStackTrace();
        } finally {
            closeFileLock(fileLock);
            closeFileChannel(fileChannel);
        }
    }

    /**
     * Synchronized on this instance, the lock the writer holds when it decides to exit, so
     * starting a thread here and exiting there cannot interleave.
     */
    public synchronized void sendWriteLogMsg() {
        if (mWriteThread == null || !mWriteThread.isAlive()) {
            mWriteThread = new Thread(mRunnable, "InfocLog:writeThread");
            mWriteThread.start();
        }
        synchronized (mSem) { // 发广播通知写线程启动写入磁盘工作
            mSem.notifyAll();
        }
    }
}

package com.cmcm.support;

import android.text.TextUtils;

import com.cmcm.support.http.KHttpData;
import com.cmcm.support.http.KHttpPoster;
import com.cmcm.support.jni.CryptHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Posts the cached rows of one cache directory to the collector, MAX_ROWS_PER_POST rows a post.
 * The plain body is
 * <pre>
 * product_id=&lt;id&gt;
 * &lt;public table&gt;\t&lt;public data&gt;[&amp;&lt;auto public data&gt;]
 * &lt;table&gt;\t&lt;row&gt;          (one line a row, row = "k=v&amp;k=v", values URL-encoded)
 * </pre>
 * sent AES/CBC/PKCS5Padding encrypted with the control file's key as key and IV (CryptHandler).
 * A post whose answer is "result=1" deletes its rows; any other answer stops the batch and keeps
 * the remaining rows for the next one.
 */
class KSupportBatchReporter {
    private static final int MAX_ROWS_PER_POST = 50;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Whether the caller wanted results on the main thread; posts always run on the caller's thread. */
    private final boolean mToMainThread;

    KSupportBatchReporter(boolean toMainThread) {
        mToMainThread = toMainThread;
    }

    /** Create time encoded in a cache file name "<createTime>_<seq>.ich"; 0 when it has none. */
    public long getCreateTime(String fileName) {
        // E.g. "123_4.ich" gives 123. A name without "_" is parsed whole, so "abc.ich" gives 0.
        if (fileName == null) {
            return 0;
        }
        int end = fileName.indexOf('_');
        try {
            return Long.parseLong(end < 0 ? fileName : fileName.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * @return the number of rows sent, or -1 when a post failed (or there is no collector URL or key)
     */
    public int startReport(String url, File[] files, String publicTable, String pubData, int productId,
                           String kfmtPath, int expireDay, KSupportClient.KLog klog, byte[] encryptKey,
                           String autoPublicData) {
        // With no URL, key or file list, nothing is read or deleted.
        if (TextUtils.isEmpty(url) || encryptKey == null || files == null) {
            return -1;
        }
        Map<String, Set<String>> format = KSupportUtil.readFormat(new File(kfmtPath));
        long now = System.currentTimeMillis();
        // E.g. product 7, table "pub", data "a=1", auto data "b=2" gives
        // "product_id=7\npub\ta=1&b=2\n". Every post repeats this header.
        String header = "product_id=" + productId + "\n" + publicTable + "\t"
                + (pubData == null ? "" : pubData)
                + (TextUtils.isEmpty(autoPublicData) ? "" : "&" + autoPublicData) + "\n";
        KHttpPoster poster = new KHttpPoster(klog != null);

        int sent = 0;
        List<File> batch = new ArrayList<File>();
        StringBuilder rows = new StringBuilder();
        // Runs one step past the last file (i == length) to post the last, partial batch.
        for (int i = 0; i <= files.length; i++) {
            if (i < files.length) {
                File file = files[i];
                if (!file.isFile()) {
                    continue;
                }
                long created = getCreateTime(file.getName());
                // expireDay <= 0 keeps every file, and a name without a time (0) never expires.
                // The sum is in long, e.g. expireDay 7 drops files older than 604,800,000 ms.
                if (expireDay > 0 && created > 0 && now - created > expireDay * DAY_MS) {
                    file.delete();
                    continue;
                }
                String row = KSupportUtil.readText(file);
                // Unreadable files and rows with no table before the tab (tab missing or at 0) are
                // deleted as well.
                int tab = row == null ? -1 : row.indexOf('\t');
                // Rows of a table the current format no longer has can never be stored: drop them.
                if (tab <= 0 || !format.containsKey(row.substring(0, tab))) {
                    file.delete();
                    continue;
                }
                // trim drops any trailing newline, so each row takes exactly one line of the body.
                rows.append(row.trim()).append('\n');
                batch.add(file);
                // Below 50 rows the loop keeps collecting; at 50 it falls through and posts.
                if (batch.size() < MAX_ROWS_PER_POST) {
                    continue;
                }
            }
            // Empty only on the final pass, e.g. when the kept rows were a multiple of 50 or none
            // were kept.
            if (batch.isEmpty()) {
                continue;
            }
            byte[] plain = (header + rows).getBytes(StandardCharsets.UTF_8);
            KHttpData data = new KHttpData();
            data.setTableName(publicTable);
            data.setPublicString(pubData);
            data.setData(plain);
            data.setEncryptData(CryptHandler.encrypt(encryptKey, plain));
            // A failed encryption or post stops the loop. This batch's files and all files not yet
            // read stay for the next run.
            if (data.getEncryptData() == null || !poster.httpPost(data, url, null)) {
                if (klog != null) {
                    klog.D("KSupport", " -> post failed, " + batch.size() + " rows kept");
                }
                return -1;
            }
            for (File file : batch) {
                file.delete();
            }
            sent += batch.size();
            if (klog != null) {
                klog.D("KSupport", " -> posted " + batch.size() + " rows to " + url);
            }
            // Resets for the next batch; the header is reused.
            batch.clear();
            rows.setLength(0);
        }
        return sent;
    }
}

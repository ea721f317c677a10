/*
 * Copies a file input stream to a file output stream in 1 KB chunks, reports progress after each
 * chunk, and closes both streams whatever the outcome.
 */
package app.media;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import kotlin.jvm.functions.Function3;

public final class StreamCopier {
    /**
     * 将输入流中的数据复制到输出流中。
     *
     * @param inputStream 输入流。
     * @param outputStream 输出流。
     * @return 如果复制过程未抛出异常则返回true，否则返回false。
     */
    public static boolean copyStream(
            FileInputStream inputStream,
            FileOutputStream outputStream,
            Function3 progress
    ) {
        final long fileSize;
        try {
            FileChannel channel = inputStream.getChannel();
            // The total comes from the input's channel size; a null channel gives 0, which makes
            // every reported percentage 0.
            fileSize = channel != null ? channel.size() : 0;
            long totalBytesRead = 0;
            int bytesRead;
            byte[] buffer = new byte[1024]; // 1KB buffer

            // 循环读取输入流并写入输出流
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
                if (progress != null) {
                    totalBytesRead += bytesRead;
                    // Progress is cumulative: for a 4096-byte file, the third 1024-byte chunk
                    // reports 3072 bytes and 75.0 percent.
                    double percentage = fileSize > 0 ? (totalBytesRead / (double) fileSize) * 100 : 0;
                    progress.invoke(fileSize, totalBytesRead, percentage);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            // Closing runs in finally after both success and failure, and a failed close is
            // swallowed so the other stream still gets closed.
            InputStreamCloser inputCloser = new InputStreamCloser(inputStream);
            try {
                inputCloser.invoke();
            } catch (Exception e) {
            }
            OutputStreamCloser outputCloser = new OutputStreamCloser(outputStream);
            try {
                outputCloser.invoke();
            } catch (Exception e) {
            }
        }
        return true;
    }
}

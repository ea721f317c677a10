package app.media

import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 协程体：文件流拷贝到 fd，回调结果。
 */
suspend fun saveFileContinuation(
    onResult: (Boolean) -> Unit,
    file: File,
    fd: ParcelFileDescriptor,
    progressCallback: ((Long, Long, Double) -> Unit)?
) {
    // The copy runs on the IO dispatcher; onResult then gets its outcome back in the caller's
    // context, false too when the file can't be opened.
    val ok = withContext(Dispatchers.IO) {
        runCatching { StreamCopier.copyStream(FileInputStream(file), FileOutputStream(fd.fileDescriptor), progressCallback) }.getOrDefault(false)
    }
    onResult(ok)
}

/*
 * Copies an existing local file into the shared media store. It checks the source, picks the
 * image, video or audio collection URI for the SDK level, inserts a new entry named by the current
 * time, and opens that entry for read-write. The copy is launched as a coroutine in the given
 * scope, together with a MediaSaveAction that later publishes or deletes the entry and reports to
 * the callbacks. A failure before the launch goes to onError, and nothing is launched.
 */
package app.media;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;


import com.mivavik.fast.core.FastCore;
import com.miravia.aiasst.aboutus.AboutUsFragment;

import java.io.File;
import java.io.FileNotFoundException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStoreExporter {
    /**
     * Declares FileNotFoundException because openFileDescriptor can throw it when the inserted URI
     * cannot be opened; that case reaches the caller rather than onError.
     */
    public static void saveToMediaStore(
            String sourceFilePath,
            CoroutineScope scope,
            AboutUsFragment.SaveErrorCallback onError,
            AboutUsFragment.SaveSuccessCallback onSuccess
    ) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(sourceFilePath, "sourceFilePath");
        // The media type is fixed to images here, which selects the first branch of the switch below.
        MediaType mediaType = MediaType.Image;
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Exception error = null;

        Uri uri = null;

        // 检查源文件是否存在且为普通文件
        File sourceFile = new File(sourceFilePath);
        // A missing path or a directory is rejected before anything is inserted.
        if (!(sourceFile.exists() && sourceFile.isFile())) {
            onError.invoke(new Exception("source file not exists"));
            return;
        }

        int sdkInt = Build.VERSION.SDK_INT;

        // 根据媒体类型选择相应的集合 URI
        Uri collection = null;
        switch (mediaType.ordinal()) {
            case 0 -> {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    // From Q on, the primary external volume is named explicitly; older versions
                    // use the shared external content URI.
                    collection = MediaStore.Images.Media.getContentUri("external_primary");
                } else {
                    collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
            }
            case 1 -> {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Video.Media.getContentUri("external_primary");
                } else {
                    collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
            }
            case 2 -> {
                if (sdkInt >= Build.VERSION_CODES.Q) {
                    collection = MediaStore.Audio.Media.getContentUri("external_primary");
                } else {
                    collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
            }
            // An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
            default -> throw new NoWhenBranchMatchedException();
        }

        // 准备ContentValues
        ContentValues contentValues = new ContentValues();
        String ext = mediaType.getExtension();
        // The display name is the epoch milliseconds followed directly by the media type's
        // extension, with no separator added here.
        String fileName = System.currentTimeMillis() + ext;
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        if (sdkInt >= Build.VERSION_CODES.Q) {
            // The entry stays pending until MediaSaveAction clears the flag after a successful
            // copy.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }

        // 尝试插入到 MediaStore
        uri = FastCore.Companion.getContext().getContentResolver().insert(collection, contentValues);
        if (uri == null) {
            error = new Exception("uri could not be insert");
        } else {
            ParcelFileDescriptor fileDescriptor = FastCore.Companion.getContext().getContentResolver().openFileDescriptor(uri, "rw", null);
            if (fileDescriptor != null) {
                MediaSaveAction action = new MediaSaveAction(fileDescriptor, uri, onSuccess, onError);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> SaveFileContinuationKt.saveFileContinuation(action, sourceFile, fileDescriptor, null, continuation));
                // Returning here skips the shared onError call below; results then arrive only
                // through MediaSaveAction.
                return;
            } else {
                error = new Exception("could not open File Descriptor");
            }
        }

        // Reached only when insert returned null or no descriptor was opened, so error is set
        // here.
        onError.invoke(error);
    }
}

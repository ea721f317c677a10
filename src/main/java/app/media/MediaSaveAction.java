/*
 * Finishes a media save once a copy reports its outcome as a Boolean: it closes the file
 * descriptor, then either publishes the new entry or deletes it. On success it clears the pending
 * flag on Android Q and later; on older versions it resolves the entry's file path and asks the
 * media scanner to index it. It then passes the URI to onSuccess. On failure it removes the
 * inserted entry and passes an exception to onFailure. MediaStoreExporter builds it with the
 * descriptor and URI from its own insert.
 */
package app.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.mivavik.fast.core.FastCore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaSaveAction extends Lambda implements Function1 {
    public final ParcelFileDescriptor descriptor;
    public final Uri uri;
    public final Function1<Uri, Unit> onSuccess;
    public final Function1<Exception, Unit> onFailure;

    public MediaSaveAction(ParcelFileDescriptor descriptor, Uri uri, Function1<? super Uri, Unit> onSuccess, Function1<? super Exception, Unit> onFailure) {
        super(1);
        this.descriptor = descriptor;
        this.uri = uri;
        this.onSuccess = (Function1<Uri, Unit>) onSuccess;
        this.onFailure = (Function1<Exception, Unit>) onFailure;
    }

    @Override
    public final Object invoke(Object copied) {
        try {
            String path;
            boolean saved = ((Boolean) copied).booleanValue();
            // The descriptor is closed before either branch runs, so writing has finished before
            // the entry is published or deleted.
            descriptor.close();
            if (saved) {
                Uri uri = this.uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentValues contentValues = new ContentValues();
                    // Setting IS_PENDING to 0 makes the entry visible to other apps;
                    // MediaStoreExporter sets it to 1 at insert time on these versions.
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
                    FastCore.Companion.getContext().getContentResolver().update(uri, contentValues, null, null);
                } else {
                    path = null;
                    Intrinsics.checkNotNullParameter(uri, "<this>");
                    // A non-content URI already carries a file path; a content URI needs a query
                    // of the DATA column to find its path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || !Intrinsics.areEqual("content", uri.getScheme())) {
                        path = uri.getPath();
                    } else {
                        Cursor cursor = FastCore.Companion.getContext().getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
                        if (cursor != null) {
                            int columnIndex;
                            // If the cursor is empty or lacks the column, path stays null and
                            // the scan gets a null path.
                            if (cursor.moveToFirst()
                                    && (columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) > -1) {
                                path = cursor.getString(columnIndex);
                            }
                            CursorCloser closer = new CursorCloser(cursor);
                            try {
                                closer.invoke();
                            } catch (Exception e) {
                            }
                        }
                    }
                    Uri fileUri = null;
                    if (path != null) {
                        // The path is parsed as a URI and then read back with getPath, so the
                        // scanner receives the plain path string.
                        fileUri = Uri.parse(path);
                        Intrinsics.checkNotNullExpressionValue(fileUri, "parse(this)");
                    }
                    MediaScannerConnection.scanFile(FastCore.Companion.getContext(), new String[]{fileUri != null ? fileUri.getPath() : null}, null, null);
                }
                if (onSuccess != null) {
                    onSuccess.invoke(uri);
                }
            } else {
                // The inserted entry holds no image, so it is removed again.
                FastCore.Companion.getContext().getContentResolver().delete(uri, null, null);
                if (onFailure != null) {
                    onFailure.invoke(new Exception("failed to save"));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, including one from the callbacks or the content resolver, leaves this
            // method unchecked.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package app.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.mivavik.fast.core.FastCore;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once the copy finishes, receiving whether it succeeded; it closes the descriptor first in
 * both cases.
 */
public final class MediaSaveAction extends Lambda implements Function1 {
    public final ParcelFileDescriptor descriptor;
    public final Uri uri;
    public final Function1<Uri, Unit> onSuccess;
    public final Function1<Exception, Unit> onFailure;

    public MediaSaveAction(ParcelFileDescriptor descriptor, Uri uri, Function1<? super Uri, Unit> function1, Function1<? super Exception, Unit> function12) {
        super(1);
        this.descriptor = descriptor;
        this.uri = uri;
        this.onSuccess = (Function1<Uri, Unit>) function1;
        this.onFailure = (Function1<Exception, Unit>) function12;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String string;
            boolean booleanValue = ((Boolean) obj).booleanValue();
            ParcelFileDescriptor parcelFileDescriptor = descriptor;
            // The descriptor is closed before any publish or callback step, so a failed copy still
            // releases it.
            parcelFileDescriptor.close();
            if (booleanValue) {
                Uri uri = this.uri;
                // On API 29 and above the entry was inserted with is_pending set to 1; clearing it
                // to 0 makes the file visible to other apps.
                if (Build.VERSION.SDK_INT >= 29) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("is_pending", Integer.valueOf(0));
                    Lazy<FastCore> core = FastCore.instance;
                    FastCore.Companion.getContext().getContentResolver().update(uri, contentValues, null, null);
                } else {
                    string = null;
                    Intrinsics.checkNotNullParameter(uri, "<this>");
                    // Only the content scheme needs a _data lookup; other schemes already carry a
                    // usable file path.
                    if (Build.VERSION.SDK_INT >= 29 || !Intrinsics.areEqual("content", uri.getScheme())) {
                        string = uri.getPath();
                    } else {
                        Lazy<FastCore> core2 = FastCore.instance;
                        Cursor query = FastCore.Companion.getContext().getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                        if (query != null) {
                            int columnIndex;
                            // If the cursor is empty or lacks the column, string stays null and
                            // the scan gets a null path.
                            if (query.moveToFirst()
                                    && (columnIndex = query.getColumnIndexOrThrow("_data")) > -1) {
                                string = query.getString(columnIndex);
                            }
                            // The cursor is closed whether or not a path was found, and any close
                            // failure is swallowed.
                            CursorCloser closer = new CursorCloser(query);
                            try {
                                closer.invoke();
                            } catch (Exception e) {
                            }
                        }
                    }
                    Uri str = null;
                    if (string != null) {
                        str = Uri.parse(string);
                        Intrinsics.checkNotNullExpressionValue(str, "parse(this)");
                    }
                    Lazy<FastCore> core3 = FastCore.instance;
                    // Before API 29 the media scanner has to be told about the new file for it to
                    // show up in the gallery.
                    MediaScannerConnection.scanFile(FastCore.Companion.getContext(), new String[]{str != null ? str.getPath() : null}, null, null);
                }
                Function1<Uri, Unit> function1 = onSuccess;
                if (function1 != null) {
                    // Success passes back the MediaStore uri, not the file path.
                    function1.invoke(uri);
                }
            } else {
                // The inserted entry holds no image, so it is removed again.
                FastCore.Companion.getContext().getContentResolver().delete(uri, null, null);
                Function1<Exception, Unit> function12 = onFailure;
                if (function12 != null) {
                    function12.invoke(new Exception("failed to save"));
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves unchanged rather than being wrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

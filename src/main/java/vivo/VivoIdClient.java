package vivo;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Client of vivo's identifier provider (content://com.vivo.vms.IdProvider/IdentifierId/...), as
 * vivo's IdentifierIdClient: the OAID is queried from the system provider and cached, and an
 * IdObserver refreshes it when the provider changes.
 */
public final class VivoIdClient {
    private static final String AUTHORITY = "com.vivo.vms.IdProvider";
    private static final String URI_OAID = "content://" + AUTHORITY + "/IdentifierId/OAID";

    public static volatile VivoIdClient instance;
    public static Context context;
    /** Whether the device has the identifier provider; set by getInstance. */
    public static boolean isSupported;
    /** The cached OAID (null until queried, or when the provider gives none). */
    public static volatile String oaid;
    public static IdObserver oaidObserver;

    private VivoIdClient() {
    }

    public static VivoIdClient getInstance(Context ctx) {
        if (instance == null) {
            synchronized (VivoIdClient.class) {
                if (instance == null) {
                    // The application context is kept, so the static field holds no activity.
                    context = ctx.getApplicationContext();
                    // Support is checked only once, on the first call.
                    isSupported = context.getPackageManager().resolveContentProvider(AUTHORITY, 0) != null;
                    instance = new VivoIdClient();
                }
            }
        }
        return instance;
    }

    /** Reads the id of the given type (0 = OAID) from the provider into the cache. */
    public static void queryId(int type, String appId) {
        // Only the OAID type is handled; a call made before getInstance does nothing.
        if (type != 0 || context == null) {
            return;
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse(URI_OAID), null, null, null, null);
            // Only the first row is read, and an empty cursor leaves the cache unchanged.
            if (cursor != null && cursor.moveToNext()) {
                int index = cursor.getColumnIndex("value");
                // A result without a value column clears the cache to null.
                oaid = index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // A provider that refuses the query leaves the cache as it was.
        } finally {
            // Closed in finally, so a failed read does not leak the cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}

package oaid;

import android.content.Context;

/**
 * A vendor's source of the device's OAID (open anonymous device identifier).
 */
public interface OaidSupplier {
    /** The OAID, or null when the device's provider gives none. */
    String getOaid(Context context);
}

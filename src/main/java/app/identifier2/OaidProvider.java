/*
 * Implements OaidSupplier with two lookups, chosen by the type given at construction. Type 2 reads
 * the identifier from a content provider on the device. Every other type goes through
 * VivoIdClient: it uses the client's cached value, or queries it and registers a content observer
 * for later updates. The class also has a static helper that turns a list of Cue objects into raw
 * parcel bytes.
 */
package app.identifier2;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.text.Cue;
import androidx.media3.common.util.BundleCollectionUtil;

import com.google.android.material.shape.ShapePath;

import oaid.OaidSupplier;
import vivo.IdObserver;
import vivo.VivoIdClient;

public class OaidProvider implements OaidSupplier {

    public int type;

    public OaidProvider(int type) {
        this.type = type;
    }

    @Override
    public String getOaid(Context context) {
        switch (type) {
            case 2:
                // Nubia exposes the OAID through its device id content provider
                Uri uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid");
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                String id = null;
                // When the query returns no cursor or no row, id stays null and null is returned.
                if (cursor != null) {
                    if (cursor.moveToNext()) {
                        id = cursor.getString(cursor.getColumnIndex("device_ids_grndid"));
                    }
                    cursor.close();
                }
                return id;
            default:
                // Vivo: use the cached OAID, else query it once and observe the provider for later changes
                String oaid = null;
                VivoIdClient.getInstance(context);
                if (VivoIdClient.isSupported) {
                    VivoIdClient.getInstance(context);
                    if (VivoIdClient.isSupported) {
                        oaid = VivoIdClient.oaid;
                        if (oaid == null) {
                            // queryId may fill VivoIdClient.oaid, which is read again below.
                            VivoIdClient.queryId(0, null);
                            // The observer is registered only while none exists, so repeated calls
                            // while the id is missing do not add more observers.
                            if (VivoIdClient.oaidObserver == null) {
                                Context appContext = VivoIdClient.context;
                                VivoIdClient.oaidObserver = new IdObserver(VivoIdClient.instance, 0);
                                appContext.getContentResolver()
                                        .registerContentObserver(Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                                                true, VivoIdClient.oaidObserver);
                            }
                            oaid = VivoIdClient.oaid;
                        }
                    }
                }
                // null when the client reports no support or no id is available yet.
                return oaid;
        }
    }

    public void drawShadow(float v, float v1, ShapePath path) {
        throw null;
    }

    // Marshals the converted list, stored in a Bundle under "c", into raw parcel bytes
    public static byte[] serialize(List list) {
        // Each Cue becomes a Bundle through toSerializableBundle before the list is stored.
        ArrayList bundles = BundleCollectionUtil.toBundleArrayList((List<Cue>) list, Cue::toSerializableBundle);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("c", bundles);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] bytes = parcel.marshall();
        // marshall is called before recycle, because the parcel must not be used after it goes
        // back to the pool.
        parcel.recycle();
        return bytes;
    }
}

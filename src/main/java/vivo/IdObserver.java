package vivo;

import android.database.ContentObserver;

/**
 * Queries the id of its type again whenever vivo's identifier provider reports a change.
 */
public final class IdObserver extends ContentObserver {
    public final VivoIdClient client;
    public final int type;

    public IdObserver(VivoIdClient client, int type) {
        // With a null Handler, onChange runs on a binder thread, not the main thread.
        super(null);
        this.client = client;
        this.type = type;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The provider query runs on that same thread.
        VivoIdClient.queryId(type, null);
    }
}

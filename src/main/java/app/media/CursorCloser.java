/*
 * Wraps a cursor in a no-argument function whose call closes it and returns Unit; MediaSaveAction
 * calls it once it has read the file path column.
 */
package app.media;

import android.database.Cursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CursorCloser extends Lambda implements Function0 {

    public final Cursor cursor;

    public CursorCloser(Cursor cursor) {
        super(0);
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        cursor.close();
        return Unit.INSTANCE;
    }
}

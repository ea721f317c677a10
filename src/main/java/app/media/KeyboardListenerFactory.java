/*
 * Supplies a new KeyboardLayoutListener bound to the given KeyboardAdjustResizer each time it is
 * invoked, so every listener reads and updates that same host.
 */
package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class KeyboardListenerFactory extends Lambda<KeyboardLayoutListener> implements Function0<KeyboardLayoutListener> {
    public final KeyboardAdjustResizer host;

    public KeyboardListenerFactory(KeyboardAdjustResizer helper) {
        super(0);
        this.host = helper;
    }

    @Override
    public final KeyboardLayoutListener invoke() {
        return new KeyboardLayoutListener(this.host);
    }
}

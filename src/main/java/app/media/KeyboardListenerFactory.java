package app.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new KeyboardLayoutListener for the host each time it is invoked.
 */
public final class KeyboardListenerFactory extends Lambda implements Function0 {
    public final KeyboardHelper host;

    public KeyboardListenerFactory(KeyboardHelper helper) {
        super(0);
        this.host = helper;
    }

    @Override
    public final Object invoke() {
        return new KeyboardLayoutListener(this.host);
    }
}

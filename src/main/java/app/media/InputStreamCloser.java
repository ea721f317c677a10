/*
 * Wraps an input stream in a no-argument function that closes it and returns Unit; StreamCopier
 * calls it in its finally block after a copy ends or fails.
 */
package app.media;

import java.io.FileInputStream;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InputStreamCloser extends Lambda implements Function0 {
    public final InputStream inputStream;

    public InputStreamCloser(FileInputStream fileInputStream) {
        super(0);
        this.inputStream = fileInputStream;
    }

    @Override
    public final Object invoke() {
        try {
            InputStream inputStream = this.inputStream;
            // A null stream is skipped, so the call does nothing and still returns Unit.
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Throwable th) {
            // An IOException from close leaves here unchecked, so the caller must catch it.
            throw rethrow(th);
        }
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

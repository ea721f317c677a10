/*
 * Wraps an output stream in a no-argument function that closes it and returns Unit; StreamCopier
 * calls it in its finally block after closing the input stream.
 */
package app.media;

import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OutputStreamCloser extends Lambda implements Function0 {
    public final OutputStream outputStream;

    public OutputStreamCloser(FileOutputStream outputStream) {
        super(0);
        this.outputStream = outputStream;
    }

    @Override
    public final Object invoke() {
        try {
            OutputStream outputStream = this.outputStream;
            // A null stream is skipped, and the call still returns Unit.
            if (outputStream != null) {
                outputStream.close();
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

/*
 * Static helpers that each forward one value to a platform builder or view setter, with no checks
 * or conversion of their own.
 */
package app.textappearance;

public final class PlatformBuilderHelper {
    /**
     * The caller supplies the builder; the count is passed through unchanged.
     */
    public static void applyAudioUnderrunCount(
            final android.media.metrics.PlaybackMetrics.Builder builder,
            final int count) {
        builder.setAudioUnderrunCount(count);
    }

    /**
     * Sets the number of network bytes read, in bytes.
     */
    public static void applyNetworkBytesRead(
            final android.media.metrics.PlaybackMetrics.Builder builder,
            final long value) {
        builder.setNetworkBytesRead(value);
    }

    /**
     * Sets the flags of this content.
     */
    public static void applyFlags(
            final android.view.ContentInfo.Builder builder,
            final int flags) {
        builder.setFlags(flags);
    }

    public static void setReceiveContentMimeTypes(
            final android.view.View view,
            final String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }

}

package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.miravia.aiasst.AiasstApp;

/**
 * Copies plain text to the system clipboard.
 */
public final class Clipboard {
    private Clipboard() {
    }

    public static void copy(String text) {
        ClipboardManager manager = (ClipboardManager) AiasstApp.AppUtils.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the copy is skipped silently. Otherwise it replaces the
        // current clip; the null label leaves only the text.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(null, text));
        }
    }
}

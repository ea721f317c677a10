package app.dialog;

import android.app.Dialog;

/**
 * Holds the dialog that the update popup's listeners dismiss.
 */
public final class DialogUpdateAppBinding {
    public final Dialog dialog;

    public DialogUpdateAppBinding(Dialog dialog) {
        // Kept so that the listeners dismiss the same dialog that was shown.
        this.dialog = dialog;
    }
}

package app.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;

/**
 * The views of a shown dialog that its listeners act on: the dim background, the content that fades
 * in through fadeAnimator, and the owning fragment.
 */
public final class DialogAlertBinding {
    public final DialogFragment dialogFragment;
    public final View background;
    public final View content;
    public final ObjectAnimator fadeAnimator;

    public DialogAlertBinding(DialogFragment dialogFragment, View background, View content) {
        this.dialogFragment = dialogFragment;
        this.background = background;
        this.content = content;
        // Fades the content from transparent to opaque. The animator is created here but not
        // started.
        this.fadeAnimator = ObjectAnimator.ofFloat(content, View.ALPHA, 0f, 1f);
    }

    /** The insets controller of the dialog's window, or null while there is no window. */
    public WindowInsetsControllerCompat getInsetsController() {
        // The dialog and its window may each be null, so both steps are guarded.
        Dialog dialog = dialogFragment.getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        return window != null ? WindowCompat.getInsetsController(window, window.getDecorView()) : null;
    }
}

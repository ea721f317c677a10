package app.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

/**
 * Wraps a dialog's content in a full-window frame: the frame is painted with the config's
 * background colour (the window itself is transparent and not dimmed), keeps the content clear
 * of the system bars, places the content with the config's size and gravity, and dismisses the
 * dialog on a tap outside the content when canceledOnTouchOutside is set.
 */
public final class DialogViewHelper {
    public final DialogConfig config;

    public DialogViewHelper(DialogConfig config) {
        this.config = config;
    }

    public View createView(DialogFragment dialogFragment, LayoutInflater inflater, View content, ViewGroup container) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        DialogConfig config = this.config;
        int gravity = Gravity.CENTER;
        if (config != null) {
            root.setBackgroundColor(config.backgroundColor);
            // Gravity 0 counts as unset and falls back to centre.
            if (config.gravity != 0) {
                gravity = config.gravity;
            }
        }
        // Without a config, the content fills the width, wraps its height and is centred.
        int width = config != null ? config.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = config != null ? config.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        root.addView(content, new FrameLayout.LayoutParams(width, height, gravity));
        // Taps on the content never reach the frame.
        content.setClickable(true);
        // Both flags are needed, so a non-cancelable dialog ignores outside taps.
        if (config != null && config.cancelable && config.canceledOnTouchOutside) {
            // A tap outside cancels like the framework does, so the dialog's onCancel runs.
            root.setOnClickListener(v -> {
                android.app.Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                } else {
                    // With no dialog to cancel, the fragment is dismissed directly, so onCancel
                    // does not run.
                    dialogFragment.dismiss();
                }
            });
        }
        // Unless the config asks for fitsSystemWindows, the frame pads itself by the system bar
        // insets.
        if (config == null || !config.fitsSystemWindows) {
            ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            });
        }
        return root;
    }
}

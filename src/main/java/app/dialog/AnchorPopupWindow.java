package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup of a fixed width shown under an anchor view. It takes focus and closes on a touch outside
 * it (or on back), like a drop-down menu.
 */
public class AnchorPopupWindow extends PopupWindow {

    public AnchorPopupWindow(int width) {
        // Height follows the content; only the width comes from the caller.
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for outside touches to dismiss the popup; the content draws its own.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

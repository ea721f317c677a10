package app.dialog;

import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;

import com.miravia.aiasst.R;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DialogConfig {
    /**
     * These sizes and gravity are not read by the shown window setup.
     */
    public int width = ViewGroup.LayoutParams.MATCH_PARENT;
    public int height = ViewGroup.LayoutParams.MATCH_PARENT;
    public int gravity = 0;
    public boolean dimBackground = false;
    public final boolean fitsSystemWindows;
    public int animationStyle = R.style.StyleArcFastAnimDialogScaleEnterExit;
    public boolean canceledOnTouchOutside = true;
    public boolean cancelable = true;
    /**
     * Colour of the full-window frame around the content (0 = transparent), see DialogViewHelper.
     */
    public int backgroundColor = 0;
    public final boolean customWindow;

    public final Function2<? super Dialog, ? super Window, Unit> onWindowConfigured;

    /**
     * type is ignored. Every instance is a custom, non-fitting window with no callback.
     */
    public DialogConfig(int type) {
        customWindow = true;
        fitsSystemWindows = false;
        onWindowConfigured = null;
    }
}

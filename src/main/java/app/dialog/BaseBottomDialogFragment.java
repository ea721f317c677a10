/*
 * Base for dialog fragments that show one inflated layout in a window as wide as the screen. A
 * subclass supplies the layout id and a DialogConfig. The config is read once, when the lazily
 * built DialogViewHelper is first needed in onCreateView, which inflates the layout and lets the
 * helper build the returned view. onViewCreated then reads the helper's config to set cancel
 * behaviour, window size, flags, bar colours, insets handling and soft-input mode, and finally
 * passes the dialog and window to the config's optional callback.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * 弹窗基类
 *
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {

    /**
     * 获取内容布局
     */
    public abstract int getContentLayoutId();

    /**
     * 获取弹窗配置
     */
    public abstract DialogConfig getDialogConfig();

    /**
     * Built on the first getValue, not at construction, so getDialogConfig runs inside
     * onCreateView; both lifecycle methods then share this one helper and its config.
     */
    public final Lazy helper$delegate = LazyKt.lazy(
        new DialogHelperFactory()
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogViewHelper helper = (DialogViewHelper) helper$delegate.getValue();
        int contentView = getContentLayoutId();
        // Inflated with no parent and attachToRoot false, so the root comes back unattached and
        // the helper decides where it goes.
        View view = inflater.inflate(contentView, null, false);

        return helper.createView(this, inflater, view, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        DialogViewHelper helper = (DialogViewHelper) helper$delegate.getValue();

        // If the dialog, its window or the helper's config is null, every step below is skipped
        // and nothing is applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                DialogConfig config = helper.config;
                if (config != null) {
                    Dialog shownDialog = null;
                    dialog = getDialog();
                    if (dialog != null) {
                        dialog.setCancelable(config.cancelable);
                        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
                    }

                    // This attributes object is edited in place and takes effect only at the
                    // setAttributes call below, so every change to it must come before that call.
                    WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
                    layoutParams.gravity = Gravity.CENTER;
                    // Width always fills the screen. Height is MATCH_PARENT when fitsSystemWindows
                    // is false and WRAP_CONTENT when it is true.
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    boolean fitsSystemWindows = config.fitsSystemWindows;
                    if (!fitsSystemWindows) {
                        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        if (Build.VERSION.SDK_INT >= 28) {
                            // From API 28 the full-height window may also extend into display
                            // cutouts on the short edges.
                            layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                        }

                        // Clears FLAG_LAYOUT_IN_SCREEN and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, then
                        // sets both again. This keeps other flags and makes the window draw the bar
                        // backgrounds itself.
                        int clearedFlags = layoutParams.flags & ~(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                        int newFlags = clearedFlags | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                        layoutParams.flags = newFlags;
                    } else {
                        // The window is only as tall as its content.
                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    }

                    layoutParams.dimAmount = 0.0F;
                    if (Build.VERSION.SDK_INT >= 30) {
                        // API 30 and up: -8 is binary ...11111000, so the AND clears the three
                        // lowest fit-insets type bits and keeps the rest.
                        layoutParams.setFitInsetsTypes(layoutParams.getFitInsetsTypes() & -8);
                    }

                    dialogWindow.setAttributes(layoutParams);
                    // A transparent background drawable leaves only the content layout visible.
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogWindow.setWindowAnimations(config.animationStyle);
                    if (!config.dimBackground) {
                        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    }

                    // Full-screen path: the bars turn transparent and the decor stops fitting
                    // system windows, so the content lies behind the status and navigation bars
                    // and must handle those insets itself.
                    if (!fitsSystemWindows) {
                        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
                        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowCompat.setDecorFitsSystemWindows(dialogWindow, false);
                        } else {
                            WindowCompat.setDecorFitsSystemWindows(dialogWindow, false);
                        }

                        View decorView = dialogWindow.getDecorView();
                        WindowInsetsControllerCompat insetsControllerImpl = null;
                        int sdk = Build.VERSION.SDK_INT;
                        if (sdk >= 30) {
                            insetsControllerImpl = new WindowInsetsControllerCompat(dialogWindow, decorView);
                        } else if (sdk >= 26) {
                            insetsControllerImpl = new WindowInsetsControllerCompat(dialogWindow, decorView);
                        } else if (sdk >= 23) {
                            insetsControllerImpl = new WindowInsetsControllerCompat(dialogWindow, decorView);
                        } else {
                            insetsControllerImpl = new WindowInsetsControllerCompat(dialogWindow, decorView);
                        }

                        // With false, the bar icons keep their light form, readable over dark
                        // content.
                        insetsControllerImpl.setAppearanceLightStatusBars(false);
                        insetsControllerImpl.setAppearanceLightNavigationBars(false);
                        // The keyboard does not resize the full-screen window; below it does.
                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    } else {
                        if (Build.VERSION.SDK_INT >= 30) {
                            WindowCompat.setDecorFitsSystemWindows(dialogWindow, true);
                        } else {
                            WindowCompat.setDecorFitsSystemWindows(dialogWindow, true);
                        }

                        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 16973834");
                        }

                        // Sets a no-title full-screen style in this branch. The verbose log above
                        // runs first, and only when FragmentManager logging is enabled.
                        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                    }

                    // Runs last, after every setting above, so the callback sees the final window
                    // and can override any of them. checkNotNull throws if the dialog is null by
                    // then.
                    Function2 onWindowConfigured = config.onWindowConfigured;
                    if (onWindowConfigured != null) {
                        shownDialog = getDialog();
                        Intrinsics.checkNotNull(shownDialog);
                        onWindowConfigured.invoke(shownDialog, dialogWindow);
                    }
                }
            }
        }
    }
    /**
     * Supplies the lazy helper. invoke reads the outer fragment's getDialogConfig once, so a
     * helper that already exists does not see later changes to that method's return.
     */
    final class DialogHelperFactory extends Lambda implements Function0 {
        DialogHelperFactory() {
            super(0);
        }
        @Override
        public final Object invoke() {
            return new DialogViewHelper(getDialogConfig());
        }
    }
}

/*
 * When invoked, applies bar colours and layout flags to an activity's window, using two optional
 * light flags and two optional colours. A TRUE statusBarLight makes the status bar transparent and
 * lays content behind it. If navigationBarLight is also TRUE, content goes behind the navigation
 * bar too. Otherwise the given colours are set.
 */
package app.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SystemBarsAction extends Lambda implements Function0 {
    public final Activity activity;
    public final Boolean statusBarLight;
    public final Boolean navigationBarLight;
    public final Integer navigationBarColor;
    public final Integer statusBarColor;

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        int flag = 0;
        // Decor padding is reset to zero on every call, before the flags are set.
        activity.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        View decorView = this.activity.getWindow().getDecorView();

        // Only Boolean.TRUE counts; null and FALSE both take the coloured branch.
        boolean lightStatusBar = Intrinsics.areEqual(this.statusBarLight, Boolean.TRUE);
        Integer navigationBarColor = this.navigationBarColor;
        if (lightStatusBar) {
            this.activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (Intrinsics.areEqual(this.navigationBarLight, Boolean.TRUE)) {
                this.activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
                // Content lies behind both bars.
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            } else {
                // A null colour leaves the current bar colour unchanged.
                if (navigationBarColor != null) {
                    this.activity.getWindow().setNavigationBarColor(navigationBarColor);
                }

                // Content goes behind the status bar only.
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            }
        } else {
            Integer statusBarColor = this.statusBarColor;
            if (statusBarColor != null) {
                this.activity.getWindow().setStatusBarColor(statusBarColor);
            }

            if (navigationBarColor != null) {
                this.activity.getWindow().setNavigationBarColor(navigationBarColor);
            }
        }

        // flag stays 0 in the coloured branch, so this call clears earlier layout flags. Example:
        // statusBarLight TRUE with navigationBarLight null gives LAYOUT_STABLE |
        // LAYOUT_FULLSCREEN.
        decorView.setSystemUiVisibility(flag);
        return Unit.INSTANCE;
    }

    public SystemBarsAction(Activity activity, Boolean statusBarLight, Boolean navigationBarLight, Integer navigationBarColor, Integer statusBarColor) {
        super(0);
        this.activity = activity;
        this.statusBarLight = statusBarLight;
        this.navigationBarLight = navigationBarLight;
        this.navigationBarColor = navigationBarColor;
        this.statusBarColor = statusBarColor;
    }
}

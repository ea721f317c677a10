/*
 * When the alert dialog shows, fades its content in and switches the bar icons to their light
 * form, using state held by the DialogAlertBinding.
 */
package app.dialog;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.View;

import androidx.core.view.WindowInsetsControllerCompat;

public final class ShowAnimationListener implements DialogInterface.OnShowListener {
    public final DialogAlertBinding owner;

    public ShowAnimationListener(DialogAlertBinding dialogAlertBinding) {
        this.owner = dialogAlertBinding;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        DialogAlertBinding owner = this.owner;
        ObjectAnimator fadeAnimator = owner.fadeAnimator;
        // Cancelled first so that a fade still running from an earlier show cannot clash with the
        // new one.
        fadeAnimator.cancel();
        owner.background.setVisibility(View.VISIBLE);
        View content = owner.content;
        // Alpha is set to 0 before the view becomes visible, so it never shows at full opacity.
        // The animator then runs from 0 to 1 after a 100 ms delay.
        content.setAlpha(0.0F);
        content.setVisibility(View.VISIBLE);
        fadeAnimator.setFloatValues(0.0F, 1.0F);
        fadeAnimator.setStartDelay(100L);
        fadeAnimator.start();
        WindowInsetsControllerCompat controller;
        // Without an insets controller, the bar appearance is left as it was.
        if (owner.getInsetsController() != null) {
            controller = owner.getInsetsController();
            if (controller != null) {
                controller.setAppearanceLightStatusBars(false);
            }

            controller = owner.getInsetsController();
            if (controller != null) {
                controller.setAppearanceLightNavigationBars(false);
            }
        }

    }
}

package app.dialog2;

import android.view.View;

import app.databinding.LoadingBaseBinding;

/**
 * Posted by LoadingDialog 200 ms after its view is created: shows the progress bar, if the dialog
 * still has its view, so a very short load does not flash it.
 */
public final class ProgressShowRunnable implements Runnable {
    public final LoadingDialog dialog;

    public ProgressShowRunnable(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // The view is null once it was destroyed, e.g. when the dialog closed within the 200 ms;
        // the progress bar is then never shown.
        if (this.dialog.getView() == null) {
            return;
        }
        ((LoadingBaseBinding) this.dialog.getBinding()).progressBar.setVisibility(View.VISIBLE);
    }
}

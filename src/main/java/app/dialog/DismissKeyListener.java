package app.dialog;

import android.view.KeyEvent;
import android.view.View;

public final class DismissKeyListener implements View.OnKeyListener {
    public final DialogUpdateAppBinding owner;

    public DismissKeyListener(DialogUpdateAppBinding dialogUpdateAppBinding) {
        this.owner = dialogUpdateAppBinding;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        DialogUpdateAppBinding owner = this.owner;
        boolean handled = false;
        // The listener fires on both down and up, so dismiss may be called twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            owner.dialog.dismiss();
            handled = true;
        }

        // Other keys are not consumed and pass through.
        return handled;
    }
}

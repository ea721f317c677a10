package listener;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import ui.textinput.PasswordToggleDelegate;

/**
 * Click listener of the text field icons; action picks the branch: 2 = the password toggle of a
 * PasswordToggleDelegate.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ClickDispatcher(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (action == 2) {
            PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
            EditText editText = delegate.editText;
            if (editText == null) {
                return;
            }
            // The cursor position is kept across the change of transformation.
            int selection = editText.getSelectionEnd();
            // The branch flips the mask: a visible password gets masked again, and a masked one is
            // shown in plain text.
            if (delegate.isPasswordVisible()) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                editText.setTransformationMethod(null);
            }
            // getSelectionEnd() is -1 when the text has no selection, and setSelection(-1) would
            // throw.
            if (selection >= 0) {
                editText.setSelection(selection);
            }
            // Runs after the transformation change, so the icon shows the new state.
            delegate.refreshIconState();
        }
    }
}

package ui.textinput;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of an end icon's behaviour in a TextInputLayout, as later Material versions split it out
 * (Material 1.4's own EndIconDelegate is package-private with another shape). The icon itself is
 * the layout's end icon.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Called when the delegate becomes the layout's end icon behaviour. */
    public void initOnAttach() {
    }

    public int getIconContentDescription() {
        // The base has no icon, no description, no listener and no checkable state; subclasses
        // override what they use.
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    public View.OnClickListener getClickListener() {
        return null;
    }

    public boolean isCheckable() {
        return false;
    }

    /** Checked state of a checkable icon. */
    public boolean isPasswordVisible() {
        return false;
    }

    public void setEditText(EditText editText) {
    }

    /** Called when the end icon mode changes away from this delegate. */
    public void hidePassword() {
    }

    /** Called when the edit text's input type may have changed. */
    public void applyPasswordMask() {
    }

    /** Shows the icon's checked state and redraws it. */
    public final void refreshIconState() {
        // Activation is set before the drawable state refresh, so the redrawn tint sees the new
        // state.
        textInputLayout.setEndIconActivated(isPasswordVisible());
        textInputLayout.refreshEndIconDrawableState();
    }
}

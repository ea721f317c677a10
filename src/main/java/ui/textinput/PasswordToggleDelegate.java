/*
 * Supplies a checkable end icon for a TextInputLayout that reports and sets whether an EditText's
 * text is masked. The masked state is read from the field itself, as the presence of a
 * PasswordTransformationMethod, rather than stored here. The EditText arrives through setEditText,
 * which, like initOnAttach, refreshes the inherited icon state; until it is set, every masking
 * call does nothing.
 */
package ui.textinput;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.miravia.aiasst.R;

import listener.ClickDispatcher;

/**
 * 输入框切换密码可见性按钮
 */
public final class PasswordToggleDelegate extends EndIconDelegate {

    public int iconRes;
    public EditText editText;

    public final ClickDispatcher clickListener =
            new ClickDispatcher(2, this);

    public PasswordToggleDelegate(TextInputLayout textInputLayout, int defaultIconRes) {
        super(textInputLayout);
        // The eye drawable is replaced only when the caller passes a nonzero resource id, so 0
        // means keep the default.
        iconRes = R.drawable.design_password_eye;
        if (defaultIconRes != 0) {
            iconRes = defaultIconRes;
        }
    }

    @Override
    public final void initOnAttach() {
        refreshIconState();
    }

    @Override
    public final int getIconContentDescription() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isCheckable() {
        return true;
    }

    @Override
    public final boolean isPasswordVisible() {
        // With no EditText attached this returns true, so the text counts as visible; otherwise
        // any transformation other than password masking, including none, counts as visible.
        return !(editText != null
                && (editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }

    @Override
    public final void setEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void hidePassword() {
        TextView editText = this.editText;
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void applyPasswordMask() {
        EditText editText = this.editText;
        if (editText != null) {
            boolean isMasked;
            int inputType = editText.getInputType();
            // The mask is applied only when the whole input type equals one of these four
            // variation constants. Any other value leaves the transformation unchanged, and this
            // method never removes a mask.
            if (inputType == InputType.TYPE_NUMBER_VARIATION_PASSWORD || inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD
                    || inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || inputType == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD) {
                isMasked = true;
            } else {
                isMasked = false;
            }
            if (isMasked) {
                this.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        }
    }
}

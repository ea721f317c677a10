package ui.textinput;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

import ripple.RippleUtils;

/**
 * Icon helpers of the text field's start and end icons (Material's package-private IconHelper).
 */
final class IconHelper {

    private IconHelper() {
    }

    static void setIconClickable(CheckableImageButton iconView, View.OnLongClickListener onLongClickListener) {
        // Clickability follows the listener already on the view, so set the click listener before
        // calling this.
        boolean iconClickable = ViewCompat.hasOnClickListeners(iconView);
        boolean iconLongClickable = onLongClickListener != null;
        // An icon with only a long-click listener is focusable and long-clickable, but neither
        // clickable nor pressable.
        boolean iconFocusable = iconClickable || iconLongClickable;
        iconView.setFocusable(iconFocusable);
        iconView.setClickable(iconClickable);
        iconView.setPressable(iconClickable);
        iconView.setLongClickable(iconLongClickable);
        // An icon with no listener is left out of accessibility.
        ViewCompat.setImportantForAccessibility(iconView, iconFocusable
                ? ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES : ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton iconView,
                              ColorStateList iconTintList, PorterDuff.Mode iconTintMode) {
        Drawable icon = iconView.getDrawable();
        if (icon != null) {
            // Mutating keeps the tint off other drawables that share the same constant state.
            icon = DrawableCompat.wrap(icon).mutate();
            // A stateful tint is resolved once, for the layout's and the icon's combined states,
            // into a single colour.
            if (iconTintList != null && iconTintList.isStateful()) {
                int color = iconTintList.getColorForState(mergeIconState(textInputLayout, iconView),
                        iconTintList.getDefaultColor());
                DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
            } else {
                DrawableCompat.setTintList(icon, iconTintList);
            }
            if (iconTintMode != null) {
                DrawableCompat.setTintMode(icon, iconTintMode);
            }
        }
        // wrap or mutate may return another drawable object; only then is it set on the view.
        if (iconView.getDrawable() != icon) {
            iconView.setImageDrawable(icon);
        }
    }

    static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton iconView,
                                         ColorStateList colorStateList) {
        Drawable icon = iconView.getDrawable();
        // With no icon, or with a tint that is null or stateless, nothing depends on state, and
        // the tint from applyIconTint stays.
        if (icon == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int color = colorStateList.getColorForState(mergeIconState(textInputLayout, iconView),
                colorStateList.getDefaultColor());
        icon = DrawableCompat.wrap(icon).mutate();
        DrawableCompat.setTintList(icon, ColorStateList.valueOf(color));
        iconView.setImageDrawable(icon);
    }

    private static int[] mergeIconState(TextInputLayout textInputLayout, CheckableImageButton iconView) {
        int[] textInputStates = textInputLayout.getDrawableState();
        int[] iconStates = iconView.getDrawableState();
        // The layout's states come first, then the icon's; for example, 3 layout and 2 icon states
        // give an array of 5.
        int[] states = Arrays.copyOf(textInputStates, textInputStates.length + iconStates.length);
        System.arraycopy(iconStates, 0, states, textInputStates.length, iconStates.length);
        return states;
    }

    /** Before API 23 the icon gets an oval ripple of its own. */
    static void setRippleBackgroundIfNeeded(CheckableImageButton iconView) {
        // LOLLIPOP_MR1 is API 22, so only API 22 and lower get the ripple.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            iconView.setBackground(RippleUtils.RippleDrawableFactory.getRippleDrawable(iconView.getContext(),
                    (int) ViewUtils.dpToPx(iconView.getContext(), 4)));
        }
    }

    static ImageView.ScaleType convertScaleType(int scaleType) {
        switch (scaleType) {
            case 0:
                return ImageView.ScaleType.FIT_XY;
            case 1:
                return ImageView.ScaleType.FIT_START;
            case 2:
                return ImageView.ScaleType.FIT_CENTER;
            case 3:
                return ImageView.ScaleType.FIT_END;
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            // Both 4 and any value outside 0 to 6 give CENTER.
            case 4:
            default:
                return ImageView.ScaleType.CENTER;
        }
    }
}

/*
 * Builds the row shown at the start of a TextInputLayout's field: a checkable start icon followed
 * by a prefix label. Both are configured once from the attribute array passed to the constructor.
 * The row is visible only while the icon or an unhidden prefix is, and updateVisibility recomputes
 * that and asks the layout to measure again. setStartIconDrawable controls the icon's visibility,
 * which feeds both updateVisibility and updatePrefixPadding. The padding copies the edit text's
 * vertical compound padding onto the prefix so the two line up, and it is recomputed after every
 * measure.
 */
package ui.textinput;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

import app.textappearance.TypedArrayUtils;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.miravia.aiasst.R;

import com.google.android.material.internal.ViewUtils;

/**
 * 输入框前缀视图起始控制
 */
@SuppressLint("ViewConstructor")
public final class TextInputStartView extends LinearLayout {

    public final TextInputLayout textInputLayout;

    public final CheckableImageButton startIconView;

    public final AppCompatTextView prefixTextView;

    /**
     * Null when the configured prefix is absent or empty; updateVisibility treats null as no
     * prefix.
     */
    public CharSequence prefixText;

    public int startIconSize;
    public ImageView.ScaleType iconScaleType;
    public View.OnLongClickListener longClickListener;

    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;

    /**
     * When true, updateVisibility keeps the prefix gone even though prefixText is set; changing
     * the flag alone does not update the views.
     */
    public boolean prefixHidden;

    public TextInputStartView(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts gone; updateVisibility at the end of the constructor sets the real state once the
        // icon and prefix are known.
        setVisibility(GONE);
        setOrientation(HORIZONTAL);
        setLayoutParams(
                new FrameLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        // Start icon view
        startIconView =
                (CheckableImageButton)
                        LayoutInflater.from(getContext())
                                .inflate(R.layout.design_text_input_start_icon, this, false);
        IconHelper.setRippleBackgroundIfNeeded(startIconView);
        prefixTextView = new AppCompatTextView(getContext(), null);

        // Under a large font scale the icon's end margin is set to 0, removing the gap between the
        // icon and the prefix.
        if (TypedArrayUtils.isLargeFontScale(getContext())) {
            MarginLayoutParamsCompat.setMarginEnd((MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Clears both click listeners and refreshes clickability, so the icon starts with no
        // handlers; longClickListener is nulled between the two helper calls, so the second call
        // sees null.
        startIconView.setOnClickListener(null);
        IconHelper.setIconClickable(startIconView, longClickListener);
        longClickListener = null;
        startIconView.setOnLongClickListener(null);
        IconHelper.setIconClickable(startIconView, null);
        if (attributes.hasValue(67)) {
            iconTintList =
                    TypedArrayUtils.getColorStateListCompat(
                            getContext(),
                            attributes,
                            67
                    );
        }
        if (attributes.hasValue(68)) {
            iconTintMode = ViewUtils.parseTintMode(attributes.getInt(68, -1), null);
        }
        if (attributes.hasValue(64)) {
            // A drawable at index 64 shows the icon through setStartIconDrawable; the content
            // description and the checkable flag are read only in that case, with checkable
            // defaulting to true.
            setStartIconDrawable(attributes.getDrawable(64));
            if (attributes.hasValue(63)) {
                CharSequence startIconContentDescription = attributes.getText(63);
                // This is a reference comparison, so the description is set unless the very same
                // object is already held.
                if (startIconView.getContentDescription() != startIconContentDescription) {
                    startIconView.setContentDescription(startIconContentDescription);
                }
            }
            startIconView.setCheckable(attributes.getBoolean(62, true));
        }
        // Falls back to the material minimum touch target size when index 65 has no value.
        int iconSize =
                attributes.getDimensionPixelSize(
                        65,
                        getResources().getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size));
        // A negative size makes construction fail instead of being clamped.
        if (iconSize < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        // startIconSize starts at 0, so any positive size is applied here, while a size of 0
        // leaves the minimum width and height untouched.
        if (iconSize != startIconSize) {
            startIconSize = iconSize;
            startIconView.setMinimumWidth(iconSize);
            startIconView.setMinimumHeight(iconSize);
        }
        if (attributes.hasValue(66)) {
            iconScaleType = IconHelper.convertScaleType(attributes.getInt(66, -1));
            startIconView.setScaleType(iconScaleType);
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A polite live region lets accessibility services announce prefix changes without
        // interrupting current speech.
        ViewCompat.setAccessibilityLiveRegion(prefixTextView, ViewCompat.ACCESSIBILITY_LIVE_REGION_POLITE);
        TextViewCompat.setTextAppearance(
                prefixTextView,
                attributes.getResourceId(58, 0));
        if (attributes.hasValue(59)) {
            prefixTextView.setTextColor(
                    attributes.getColorStateList(59));
        }
        // The raw text goes to the view, while prefixText keeps null for empty input, so an empty
        // prefix never makes the row visible.
        CharSequence prefix = attributes.getText(57);
        prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixTextView.setText(prefix);

        // Must come after prefixText is assigned, because prefix visibility depends on it.
        updateVisibility();
        addView(startIconView);
        addView(prefixTextView);
    }

    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // With a drawable, the tint is applied before the icon is shown, and its drawable state is
        // then refreshed against the same tint list.
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(
                    textInputLayout,
                    startIconView,
                    iconTintList,
                    iconTintMode);
            setStartIconVisible(true);
            IconHelper.refreshIconDrawableState(textInputLayout, startIconView, iconTintList);
        } else {
            // Removing the drawable hides the icon and strips its listeners and content
            // description, so a hidden icon holds no handlers.
            setStartIconVisible(false);
            startIconView.setOnClickListener(null);
            IconHelper.setIconClickable(startIconView, longClickListener);
            longClickListener = null;
            startIconView.setOnLongClickListener(null);
            IconHelper.setIconClickable(startIconView, null);
            if (startIconView.getContentDescription() != null) {
                startIconView.setContentDescription(null);
            }
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // Acts only on a real change, so repeating the current value triggers no padding update or
        // layout request.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixPadding() {
        final TextView editText = textInputLayout.getEditText();
        // Until the layout has an edit text there is nothing to align with, so the padding is left
        // as it is.
        if (editText == null) {
            return;
        }

        // With the icon gone, the prefix takes the edit text's start padding so it begins where
        // the text would; with the icon shown, the prefix's start padding is 0.
        boolean isEndAligned = startIconView.getVisibility() != VISIBLE;
        int paddingStart = isEndAligned ? ViewCompat.getPaddingStart(editText) : 0;
        ViewCompat.setPaddingRelative(
                prefixTextView,
                paddingStart,
                editText.getCompoundPaddingTop(),
                getResources()
                        .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void updateVisibility() {
        // Example: prefixText "ab", prefixHidden false and the icon gone give a VISIBLE prefix and
        // a VISIBLE row; with prefixHidden true both become GONE.
        int prefixVisibility =
                prefixText != null && !prefixHidden ? VISIBLE : GONE;
        boolean shouldBeVisible =
                startIconView.getVisibility() == VISIBLE || prefixVisibility == VISIBLE;
        setVisibility(shouldBeVisible ? VISIBLE : GONE);
        prefixTextView.setVisibility(prefixVisibility);
        // The layout makes room for the start views when it measures again.
        textInputLayout.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The prefix padding is recomputed after each measure because it copies the edit text's
        // padding, which may have changed since the last pass.
        updatePrefixPadding();
    }
}

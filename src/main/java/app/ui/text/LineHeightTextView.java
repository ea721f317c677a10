/*
 * Applies a line height to a Material-themed text view from its XML attributes and from text
 * appearance styles, only while the theme boolean textAppearanceLineHeightEnabled is true or
 * unset. The constructor reads the view's own attributes first and falls back to its
 * textAppearance style only when they give no height. setTextAppearance repeats the style lookup
 * whenever a new appearance is set later. Both paths share resolveLineHeight, which turns a list
 * of attribute indices into one pixel size or -1.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.miravia.aiasst.R;

public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The context is wrapped with any Material theme overlay before the superclass sees it, so
        // the themedContext read next carries the overlay and the lookups below resolve against
        // it.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0),
                attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray textViewAttributes = theme.obtainStyledAttributes(
                    attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            // android:lineHeight and lineHeight are tried in order; -1 means neither held a usable
            // dimension.
            int lineHeightFromView =
                    resolveLineHeight(themedContext, textViewAttributes, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
            textViewAttributes.recycle();
            boolean hasViewLineHeight = lineHeightFromView != -1;
            // Without a line height on the view, take the one of its text appearance.
            if (!hasViewLineHeight) {
                TypedArray appearanceAttributes =
                        theme.obtainStyledAttributes(
                                attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
                // -1 stands for no textAppearance given, and then the line height set by the
                // superclass is left as it is.
                int textAppearance = appearanceAttributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
                appearanceAttributes.recycle();
                if (textAppearance != -1) {
                    applyLineHeight(textAppearance, theme);
                }
            }
        }
    }

    /**
     * Returns the pixel size of the first index, in argument order, that yields a non-negative
     * size, or -1 if none does or no index is given. Example: with (android:lineHeight,
     * lineHeight) where the first is unset and the second is 20dp, the first pass gives -1, the
     * second gives 20dp in pixels, and the loop stops.
     */
    public static int resolveLineHeight(Context context, TypedArray textAppearance, int... attrs) {
        int dimensionPixelSize = -1;
        for (int i = 0; i < attrs.length && dimensionPixelSize < 0; i++) {
            int attr = attrs[i];
            TypedValue tv = new TypedValue();
            // A TYPE_ATTRIBUTE value is a theme reference such as ?attr/x, so tv.data holds the
            // referenced attribute id, which is looked up in the current theme instead of being
            // read as a dimension.
            if (textAppearance.getValue(attr, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray a = context
                        .getTheme()
                        .obtainStyledAttributes(new int[]{tv.data});
                dimensionPixelSize = a.getDimensionPixelSize(0, -1);
                a.recycle();
            } else {
                dimensionPixelSize = textAppearance.getDimensionPixelSize(attr, -1);
            }
        }
        return dimensionPixelSize;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }

    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray textAppearance = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveLineHeight(getContext(), textAppearance, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
        textAppearance.recycle();
        // A height of 0 is still applied; only -1, meaning neither attribute resolved, leaves the
        // current line height untouched.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }
}

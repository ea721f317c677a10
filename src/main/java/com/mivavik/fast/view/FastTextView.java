package com.mivavik.fast.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView of the "fast" view library. Besides the text it carries one icon, kept on the side
 * where the layout placed a compound drawable (the start side when the layout has none).
 */
public class FastTextView extends AppCompatTextView {
    /** Index into getCompoundDrawablesRelative(): 0 start, 1 top, 2 end, 3 bottom. */
    private int iconIndex;

    public FastTextView(Context context) {
        this(context, null);
    }

    public FastTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FastTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Slots are scanned start, top, end, bottom, and the first non-null one wins. With no
        // compound drawable, iconIndex stays 0, the start side.
        Drawable[] drawables = getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null) {
                iconIndex = i;
                break;
            }
        }
    }

    /**
     * Sets the icon (null removes it) with its intrinsic size, leaving the other compound
     * drawables as they are.
     */
    public void setIcon(Drawable icon) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the icon slot changes. The other three drawables are passed back so the reset keeps
        // them.
        drawables[iconIndex] = icon;
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}

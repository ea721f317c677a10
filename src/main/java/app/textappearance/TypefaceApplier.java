package app.textappearance;

import android.graphics.Typeface;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;

/**
 * The font callback host of Material's CollapsingTextHelper: a loaded font becomes the helper's
 * collapsed typeface.
 */
public final class TypefaceApplier implements FontCallbackWrapper.FontHost, CancelableFontCallback.ApplyFont {
    public final CollapsingTextHelper helper;

    public TypefaceApplier(CollapsingTextHelper helper) {
        this.helper = helper;
    }

    @Override
    public void apply(Typeface typeface) {
        // Called once the font has loaded, which can be after the text was first drawn with
        // another typeface.
        helper.setCollapsedTypeface(typeface);
    }
}

/*
 * Reads color state lists and drawables from styled attributes. Each method first loads the
 * referenced resource id through AppCompatResources. It falls back to the array's own getter when
 * the attribute is missing, holds an inline value (resource id 0), or the compat lookup returns
 * null.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintTypedArray;

import androidx.appcompat.content.res.AppCompatResources;


public final class TypedArrayUtils {
    public static ColorStateList getColorStateListOrResource(
            Context context, TypedArray typedArray, int index) {
        // A missing attribute skips the compat lookup and goes straight to the fallback.
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        // For an attribute that is not set, TypedArray returns null here.
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as getColorStateListOrResource, applied to a TintTypedArray.
     */
    public static ColorStateList getColorStateListCompat(
            Context context, TintTypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList value = AppCompatResources.getColorStateList(
                        context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    /**
     * Same lookup order as the color methods, but for drawables.
     */
    public static Drawable getDrawableOrResource(Context context, TypedArray typedArray, int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable value = AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }
        return typedArray.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // The bound is inclusive: fontScale 1.3 counts as large, 1.15 does not.
        return context.getResources().getConfiguration().fontScale  >= 1.3f;
    }

}

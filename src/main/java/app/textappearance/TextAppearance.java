package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import com.google.android.material.R;

/** Wrapper for a style resource that contains text appearance attributes. */
public final class TextAppearance {
    private static final String TAG = "TextAppearance";

    public float textSize;
    public ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int typeface;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final String fontFamilyName;

    public final int fontResId;
    public boolean fontResolved = false;
    public Typeface resolvedTypeface;

    /**
     * Attribute indices below must match the order of R.styleable.TextAppearance.
     */
    public TextAppearance(Context context, int id) {
        TypedArray a = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = a.getDimension(0, 0f);
        textColor =
                TypedArrayUtils.getColorStateListOrResource(context, a,3);
        TypedArrayUtils.getColorStateListOrResource(context, a,4);
        TypedArrayUtils.getColorStateListOrResource(context, a,5);
        textStyle = a.getInt(2, 0);
        // Defaults to 1, which createFallbackTypeface maps to sans serif.
        typeface = a.getInt(1, 1);
        // Index 12 wins over 10 when present; both the resource ID and the family name come from
        // the chosen index.
        int fontFamilyIndex =
                a.hasValue(12) ? 12 : 10;

        fontResId = a.getResourceId(fontFamilyIndex, 0);
        fontFamilyName = a.getString(fontFamilyIndex);

        a.getBoolean(14, false);

        shadowColor =
                TypedArrayUtils.getColorStateListOrResource(context, a,6);
        shadowDx = a.getFloat(7, 0);
        shadowDy = a.getFloat(8, 0);
        shadowRadius = a.getFloat(9, 0);
        a.recycle();

        // Read separately so hasLetterSpacing can tell an absent value from an explicit 0.
        TypedArray letterSpacingAttrs =
                context.obtainStyledAttributes(id, R.styleable.MaterialTextAppearance);
        hasLetterSpacing = letterSpacingAttrs.hasValue(0);
        letterSpacing = letterSpacingAttrs.getFloat(0, 0);
        letterSpacingAttrs.recycle();
    }

    /**
     * Loads the font asynchronously given the font resource ID or font family name. If both values
     * are present, the fontResId is chosen over the font family name.
     *
     * @param context Context
     * @param callbackWrapper Callback to notify that the font has been resolved.
     */
    public final void loadFont(Context context, com.google.android.material.resources.TextAppearanceFontCallback callbackWrapper) {
        // Either path leaves resolvedTypeface set before any callback fires.
        if (hasFontResource(context)) {
            resolveFont(context);
        } else {
            createFallbackTypeface();
        }
        // With no font resource there is nothing to load, so the current typeface is final.
        if (fontResId == 0) {
            fontResolved = true;
        }
        // Already resolved: the callback runs synchronously and no async load starts.
        if (fontResolved) {
            callbackWrapper.onFontRetrieved(resolvedTypeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback =
                    new ResourcesCompat.FontCallback() {
                        // Return an error to callbackWrapper
                        @Override
                        public void onFontRetrievalFailed(int reason) {
                            // Marking it resolved makes later calls use the fallback instead of
                            // retrying.
                            fontResolved = true;
                            callbackWrapper.onFontRetrievalFailed(reason);
                        }

                        // Set callbackWrapper with resolved font
                        @Override
                        public void onFontRetrieved(Typeface typeface) {
                            // textStyle is applied to the loaded font, matching resolveFont.
                            resolvedTypeface = Typeface.create(typeface, textStyle);
                            fontResolved = true;
                            callbackWrapper.onFontRetrieved(
                                    resolvedTypeface, /* fontResolvedSynchronously= */ false);
                        }
                    };
            // Restricted contexts do not load the font; a security failure is dispatched instead.
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION, null);
            } else {
                ResourcesCompat.getFont(context, fontResId, new TypedValue(), Typeface.NORMAL, fontCallback);
            }
        } catch (Resources.NotFoundException e) {
            // We failed to find the font ID, so mark the font as resolved so the fallback font
            // is used when applying the font.
            fontResolved = true;
            // Return error - unable to find the font
            callbackWrapper.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception e) {
            // Any other loading error is logged and reported as a load error; a missing resource is
            // reported as not found.
            Log.d(TAG, "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            // Return error - failed font loading
            callbackWrapper.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    /**
     * True only when a typeface comes back from this callback-free load; false with no resource ID
     * or a restricted context.
     */
    public final boolean hasFontResource(Context context) {
        Typeface typeface =
                fontResId != 0 && !context.isRestricted()
                        ? ResourcesCompat.getCachedFont(context, fontResId)
                        : null;
        return typeface != null;
    }

    public final void applyFont(
            Context context, final TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callbackWrapper) {
        // An available font is applied at once; otherwise the fallback is painted now and the
        // paint is updated again when loading finishes.
        if (hasFontResource(context)) {
            applyFontToPaint(context, textPaint, resolveFont(context));
            return;
        }
        // Set default font while we're loading the font face into memory to avoid text reflowing
        // in the interim.
        createFallbackTypeface();
        applyFontToPaint(context, textPaint, resolvedTypeface);
        loadFont(
                context,
                new TextAppearanceFontCallback(
                        /* appearance= */ this, context, textPaint, callbackWrapper));
    }

    public final void applyFontToPaint(Context context, TextPaint paint, Typeface font) {
        Configuration config = context.getResources().getConfiguration();
        // A non-null adjusted typeface for the current configuration replaces the given one.
        Typeface configFont = TypefaceAdjuster.adjust(config, font);
        if (configFont != null) {
            font = configFont;
        }
        paint.setTypeface(font);
        // Style bits the typeface lacks are synthesized. For example, textStyle 3 (bold italic)
        // with a bold font (1) leaves 2, so only a -0.25 skew is added.
        int fakeStyle = textStyle & ~font.getStyle();
        paint.setFakeBoldText((fakeStyle & Typeface.BOLD) != 0);
        paint.setTextSkewX((fakeStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
        paint.setTextSize(textSize);
        // The paint's letter spacing is left unchanged unless the style set one.
        if (hasLetterSpacing) {
            paint.setLetterSpacing(letterSpacing);
        }
    }

    /**
     * Fills resolvedTypeface only if it is null, by family name first, else by typeface.
     * The index-based result always has textStyle applied.
     */
    public final void createFallbackTypeface() {
        if (resolvedTypeface == null) {
            if (fontFamilyName != null) {
                resolvedTypeface = Typeface.create(fontFamilyName, textStyle);
            }
        }
        if (resolvedTypeface != null) {
            return;
        }
        switch (typeface) {
            case 1: // sans
                resolvedTypeface = Typeface.SANS_SERIF;
                break;
            case 2: // serif
                resolvedTypeface = Typeface.SERIF;
                break;
            case 3: // monospace
                resolvedTypeface = Typeface.MONOSPACE;
                break;
            default:
                resolvedTypeface = Typeface.DEFAULT;
        }
        resolvedTypeface = Typeface.create(resolvedTypeface, textStyle);
    }

    /** Returns the font for this TextAppearance. */
    public final Typeface resolveFont(Context context) {
        // Resolution runs once; later calls return the cached typeface, even when it is a
        // fallback.
        if (fontResolved) {
            return resolvedTypeface;
        }

        if (!context.isRestricted()) {
            try {
                // A null result or a thrown error leaves the fallback below to fill
                // resolvedTypeface.
                resolvedTypeface = ResourcesCompat.getFont(context, fontResId);
                if (resolvedTypeface != null) {
                    resolvedTypeface = Typeface.create(resolvedTypeface, textStyle);
                }
            } catch (UnsupportedOperationException
                     | Resources.NotFoundException e) {
                // Expected if it is not a font resource.
            } catch (Exception e) {
                Log.d(TAG, "Error loading font " + fontFamilyName, e);
            }
        }

        createFallbackTypeface();
        // Set even after a failed load, so the fallback is never replaced later.
        fontResolved = true;
        return resolvedTypeface;
    }

    public final void applyTextAppearance(
            Context context, TextPaint textPaint, com.google.android.material.resources.TextAppearanceFontCallback callbackWrapper) {
        applyFont(context, textPaint, callbackWrapper);
        // Colors follow the paint's drawableState. Without textColor the text is black; without
        // shadowColor the shadow is transparent.
        textPaint.setColor(
                textColor != null
                        ? textColor.getColorForState(
                        textPaint.drawableState, textColor.getDefaultColor())
                        : Color.BLACK);
        int shadowColorLocal =
                shadowColor != null
                        ? shadowColor.getColorForState(
                        textPaint.drawableState, shadowColor.getDefaultColor())
                        : Color.TRANSPARENT;
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColorLocal);
    }
}

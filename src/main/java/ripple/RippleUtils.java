/*
 * Helpers for Material-style ripples. sanitizeColor never returns null: a null colour list becomes
 * transparent, and a suspect colour on some API levels only logs a warning. shouldDrawRipple tests
 * whether a view state set warrants a ripple. The factory builds a RippleDrawable clipped to an
 * inset oval and tinted with the theme's colorControlHighlight.
 */
package ripple;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import com.miravia.aiasst.R;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.resources.MaterialAttributes;

public final class RippleUtils
{
  /**
   * State set used to read the pressed colour in sanitizeColor.
   */
  public static final int[] stateEnabledPressed = { android.R.attr.state_enabled, android.R.attr.state_pressed };
  public static final String TAG = RippleUtils.class.getSimpleName();

  public static ColorStateList sanitizeColor(ColorStateList rippleColor)
  {
    if (rippleColor != null)
    {
      int sdk = Build.VERSION.SDK_INT;
      // Applies on API 22 to 27 inclusive. For example, a transparent default colour with a
      // pressed colour of non-zero alpha logs the warning, but the list is still returned
      // unchanged.
      if ((sdk >= Build.VERSION_CODES.LOLLIPOP_MR1) && (sdk <= Build.VERSION_CODES.O_MR1) && (Color.alpha(rippleColor.getDefaultColor()) == 0) && (Color.alpha(rippleColor.getColorForState(stateEnabledPressed, 0)) != 0))
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      return rippleColor;
    }
    return ColorStateList.valueOf(Color.TRANSPARENT);
  }

  // True when the states hold enabled together with focused, pressed or hovered.
  public static boolean shouldDrawRipple(int[] stateSet)
  {
    boolean enabled = false;
    boolean interacted = false;
    // The order of states does not matter. For example, {state_enabled, state_pressed} gives true,
    // {state_pressed} alone gives false, and an empty array gives false.
    for (int state : stateSet)
    {
      if (state == android.R.attr.state_enabled)
        enabled = true;
      else if ((state == android.R.attr.state_focused) || (state == android.R.attr.state_pressed) || (state == android.R.attr.state_hovered))
        interacted = true;
    }
    return (enabled) && (interacted);
  }

  public static final class RippleDrawableFactory
  {
    /**
     * Builds a ripple whose mask is an opaque oval inset by padding on all four sides, so the
     * ripple is confined to that circle.
     */
    private static Drawable createRippleDrawable(Context context, int padding)
    {
      GradientDrawable maskOval = new GradientDrawable();
      // Only the mask's alpha matters, so any opaque colour works here.
      maskOval.setColor(Color.WHITE);
      maskOval.setShape(GradientDrawable.OVAL);
      InsetDrawable mask = new InsetDrawable(maskOval, padding, padding, padding, padding);
      ColorStateList transparent = ColorStateList.valueOf(Color.TRANSPARENT);
      // A non-zero resourceId means the attribute points to a colour resource, which may be
      // stateful. Otherwise data holds the colour value itself.
      TypedValue highlight = MaterialAttributes.resolve(context, R.attr.colorControlHighlight);
      ColorStateList resolvedColor;
      if (highlight != null)
      {
        int resourceId = highlight.resourceId;
        if (resourceId != 0)
        {
          resolvedColor = AppCompatResources.getColorStateList(context, resourceId);
        }
        else
        {
          resolvedColor = ColorStateList.valueOf(highlight.data);
        }
      }
      else
      {
        resolvedColor = null;
      }
      ColorStateList rippleColor = resolvedColor;
      // Falls back to transparent when the theme does not resolve the attribute, so the ripple is
      // invisible rather than failing.
      if (resolvedColor == null)
        rippleColor = transparent;
      // With null content and a mask, the ripple draws only inside the masked oval.
      return new RippleDrawable(rippleColor, null, mask);
    }

    public static Drawable getRippleDrawable(Context context, int padding)
    {
      // Public entry point; each call builds a new drawable.
      return RippleUtils.RippleDrawableFactory.createRippleDrawable(context, padding);
    }
  }
}

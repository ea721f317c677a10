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
   * Pressed-while-enabled state set, used to look up the ripple colour a touch would show.
   */
  public static final int[] stateEnabledPressed = { android.R.attr.state_enabled, android.R.attr.state_pressed };
  public static final String TAG = RippleUtils.class.getSimpleName();

  /**
   * Never returns null: a null list becomes a fully transparent single colour.
   */
  public static ColorStateList sanitizeColor(ColorStateList paramColorStateList)
  {
    if (paramColorStateList != null)
    {
      int i = Build.VERSION.SDK_INT;
      // Only API 22 to 27 are checked: a transparent default with a visible pressed colour draws a
      // warning, and the list is still returned unchanged.
      if ((i >= 22) && (i <= 27) && (Color.alpha(paramColorStateList.getDefaultColor()) == 0) && (Color.alpha(paramColorStateList.getColorForState(stateEnabledPressed, 0)) != 0))
        Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
      return paramColorStateList;
    }
    return ColorStateList.valueOf(0);
  }

  // True when the states hold enabled together with focused, pressed or hovered.
  public static boolean shouldDrawRipple(int[] paramArrayOfInt)
  {
    boolean enabled = false;
    boolean interacted = false;
    // Order does not matter; any one of focused, pressed or hovered counts, but enabled must also
    // appear somewhere.
    for (int state : paramArrayOfInt)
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
     * Builds a ripple whose mask is an opaque oval inset by paramInt on all four sides, so the
     * ripple is confined to that circle.
     */
    private static Drawable createRippleDrawable(Context paramContext, int paramInt)
    {
      GradientDrawable localGradientDrawable = new GradientDrawable();
      // -1 is opaque white; only the mask's alpha matters, so any opaque colour works here.
      localGradientDrawable.setColor(-1);
      localGradientDrawable.setShape(1);
      InsetDrawable localInsetDrawable = new InsetDrawable(localGradientDrawable, paramInt, paramInt, paramInt, paramInt);
      ColorStateList localColorStateList = ColorStateList.valueOf(0);
      TypedValue localTypedValue = MaterialAttributes.resolve(paramContext, R.attr.colorControlHighlight);
      ColorStateList localObject;
      if (localTypedValue != null)
      {
        int i = localTypedValue.resourceId;
        // A non-zero resourceId means the attribute points at a colour resource, possibly a state
        // list; otherwise data holds a literal colour.
        if (i != 0)
        {
          localObject = AppCompatResources.getColorStateList(paramContext, i);
        }
        else
        {
          localObject = ColorStateList.valueOf(localTypedValue.data);
        }
      }
      else
      {
        localObject = null;
      }
      ColorStateList rippleColor = localObject;
      // Falls back to transparent when the theme does not resolve the highlight attribute.
      if (localObject == null)
        rippleColor = localColorStateList;
      // Null content: only the mask layer is given, so nothing is drawn outside a ripple.
      return new RippleDrawable(rippleColor, null, localInsetDrawable);
    }

    public static Drawable getRippleDrawable(Context paramContext, int paramInt)
    {
      return RippleUtils.RippleDrawableFactory.createRippleDrawable(paramContext, paramInt);
    }
  }
}

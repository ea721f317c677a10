package com.miravia.aiasst.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.functions.Function0;

public final class ChatHeadBehavior extends AppBarLayout.Behavior {

    /**
     * Supplies a lower bound for the offset; when unset or returning null, offsets pass through
     * unchanged.
     */
    public Function0<Integer> topOffsetProvider;

    /**
     * Bypasses the clamp in setTopAndBottomOffset, so callers can set any offset, including one below the provider's
     * value.
     */
    public final void callSuperOffset(int toTopOffset){
        super.setTopAndBottomOffset(toTopOffset);
    }

    public ChatHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Never lets the offset go below the value from the provider, if one is set.
    @Override
    public boolean setTopAndBottomOffset(int offset) {
        var toTopOffset = topOffsetProvider != null ? topOffsetProvider.invoke() : null;
        if(toTopOffset == null){
            return super.setTopAndBottomOffset(offset);
        }
        // Example: offset -300 with provider 120 gives 120.
        return super.setTopAndBottomOffset(Math.max(offset, toTopOffset));
    }

}

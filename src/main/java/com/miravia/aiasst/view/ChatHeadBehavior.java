package com.miravia.aiasst.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

import s9.Function0;

public final class ChatHeadBehavior extends AppBarLayout.Behavior {

    /**
     * Supplies a lower bound for the offset; when unset or returning null, offsets pass through
     * unchanged.
     */
    public Function0<Integer> topOffsetProvider;

    /**
     * Bypasses the clamp in u, so callers can set any offset, including one below the provider's
     * value.
     */
    public final void callSuperOffset(int toTopOffset){
        super.u(toTopOffset);
    }

    public ChatHeadBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Never lets the offset go below the value from the provider, if one is set.
    @Override
    public boolean u(int offset) {
        var toTopOffset = topOffsetProvider != null ? topOffsetProvider.invoke() : null;
        if(toTopOffset == null){
            return super.u(offset);
        }
        // Example: offset -300 with provider 120 gives 120.
        return super.u(Math.max(offset, toTopOffset));
    }

}

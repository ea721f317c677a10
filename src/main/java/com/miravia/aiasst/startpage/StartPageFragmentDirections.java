package com.miravia.aiasst.startpage;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.miravia.aiasst.R;

/**
 * Directions from the start page, as Safe Args would generate them for nav_main.
 */
public final class StartPageFragmentDirections {
    /**
     * Static factory only; never instantiated.
     */
    private StartPageFragmentDirections() {
    }

    public static NavDirections actionStartPageFragmentToMainFragment() {
        // The action has no arguments, so no Bundle is attached.
        return new ActionOnlyNavDirections(R.id.action_startPageFragment_to_mainFragment);
    }
}

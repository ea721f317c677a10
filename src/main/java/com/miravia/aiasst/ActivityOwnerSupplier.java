package com.miravia.aiasst;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the value of the activity's q() as the lazy ViewModel's extra argument; requires an
 * attached fragment.
 */
public final class ActivityOwnerSupplier extends Lambda implements Function0 {

    public final Fragment $this_activityViewModels;

    public ActivityOwnerSupplier(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        return this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
    }
}

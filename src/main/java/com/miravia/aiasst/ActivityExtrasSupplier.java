package com.miravia.aiasst;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras to the lazy ViewModel; requires an
 * attached fragment.
 */
public final class ActivityExtrasSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ActivityExtrasSupplier(Fragment fragment) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}

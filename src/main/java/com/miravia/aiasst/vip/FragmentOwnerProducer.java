/*
 * Returns the same fragment on every call; it is the innermost producer in the chain that yields
 * the view model owner.
 */
package com.miravia.aiasst.vip;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda implements Function0 {

    public FragmentOwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment;
    }
}

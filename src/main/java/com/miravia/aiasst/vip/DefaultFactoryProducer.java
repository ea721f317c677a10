package com.miravia.aiasst.vip;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import h9.LazyValue;

import s4.ResultKt;

import s9.Function0;

import t9.Intrinsics;
import t9.Lambda;

/**
 * Picks the owner's default ViewModel factory, falling back to the fragment's when the owner has
 * none.
 */
public final class DefaultFactoryProducer extends Lambda implements Function0 {
    public DefaultFactoryProducer(Fragment fragment, LazyValue ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public final Fragment fragment;
    public final LazyValue ownerLazy;

    @Override
    public Object invoke() {
        var owner = ResultKt.k(ownerLazy);
        var defaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = defaultViewModelProviderFactory != null ? defaultViewModelProviderFactory.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // Covers owners that are not HasDefaultViewModelProviderFactory and those returning
            // null.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.e(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}

package com.miravia.aiasst.vip;

import a1.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import h9.LazyValue;

import s4.ResultKt;

import s9.Function0;

import t9.Lambda;

/**
 * Uses the owner's default creation extras when it provides them, and the empty extras otherwise.
 */
public final class DefaultExtrasProducer extends Lambda implements Function0 {
    public DefaultExtrasProducer(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final LazyValue ownerLazy;

    @Override
    public Object invoke() {
        var owner = ResultKt.k(ownerLazy);
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory) ? (HasDefaultViewModelProviderFactory) owner : null;
        var extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Empty extras stand in for both a non-factory owner and a null result.
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}

package com.miravia.aiasst.main;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import a1.CreationExtras;

import h9.Lazy;

import s9.Function0;

import t9.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy storeOwner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = s4.c_2.k(this.storeOwner);
        HasDefaultViewModelProviderFactory factoryOwner;
        // An owner without a default factory provides no extras.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory)owner;
        } else {
            factoryOwner = null;
        }

        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.q();
        } else {
            extras = null;
        }

        // Falls back to empty extras when the owner gives none, so the result is never null.
        if (extras == null) {
            extras = CreationExtras.Empty.b;
        }

        return extras;
    }

    public CreationExtrasProvider(Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}

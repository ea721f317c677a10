/*
 * Returns the ViewModelStore of the lazily resolved owner, where the created view model is kept,
 * so the model lives as long as that store. Reading ownerLazy here runs the owner producer chain
 * on first use.
 */
package com.miravia.aiasst.vip;

import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public ViewModelStoreProducer(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final Lazy ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}

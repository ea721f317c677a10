package com.miravia.aiasst.vip;

import androidx.lifecycle.ViewModelStore;

import h9.LazyValue;

import s4.ResultKt;

import s9.Function0;

import t9.Intrinsics;
import t9.Lambda;

/**
 * Gives the ViewModel store of the owner resolved through the lazy, so the model lives as long as
 * that owner.
 */
public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public ViewModelStoreProducer(LazyValue ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final LazyValue ownerLazy;

    @Override
    public Object invoke() {
        ViewModelStore store = ResultKt.k(ownerLazy).getViewModelStore();
        Intrinsics.e(store, "owner.viewModelStore");
        return store;
    }
}

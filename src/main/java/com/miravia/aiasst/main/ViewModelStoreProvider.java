package com.miravia.aiasst.main;

import androidx.lifecycle.ViewModelStore;

import h9.Lazy;

import s9.Function0;

import t9.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy storeOwner;

    @Override
    public final Object invoke() {
      // Looks up the store each time it is needed, from the owner resolved by the lazy value.
      ViewModelStore store = s4.c_2.k(this.storeOwner).A();
      return store;
    }

    public ViewModelStoreProvider(Lazy storeOwner) {
      super(0);
      this.storeOwner = storeOwner;
    }
  }

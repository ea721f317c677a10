/*
 * Returns the ViewModelStore of the lazily resolved owner. The cast fails if that owner is not a
 * ViewModelStoreOwner; a Fragment is one.
 */
package com.miravia.aiasst.main;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy storeOwner;

    @Override
    public final Object invoke() {
      return ((androidx.lifecycle.ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy storeOwner) {
      super(0);
      this.storeOwner = storeOwner;
    }
  }

/*
 * Chooses the ViewModelProvider.Factory for MainFragment's view model. It uses the lazily resolved
 * owner's default factory when that owner offers one; otherwise it uses the fragment's own default
 * factory.
 */
package com.miravia.aiasst.main;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy storeOwner;

    @Override
    public final Object invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.storeOwner.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
      } else {
         factory = null;
      }

      // Also taken when the owner returns a null factory. With the fragment itself as owner, as in
      // MainFragment, both branches call the same method on the same fragment.
      if (factory == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      return factory;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy storeOwner) {
      super(0);
      this.fragment = fragment;
      this.storeOwner = storeOwner;
    }
  }

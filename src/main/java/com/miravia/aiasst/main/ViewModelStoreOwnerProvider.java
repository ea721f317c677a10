/*
 * Delegates to the wrapped FragmentOwnerProvider and returns its fragment; MainFragment wraps this
 * in a Lazy so the owner is resolved once.
 */
package com.miravia.aiasst.main;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    @Override
    public final Object invoke() {
      return this.provider.invoke();
    }

    public ViewModelStoreOwnerProvider(FragmentOwnerProvider provider) {
      super(0);
      this.provider = provider;
    }
  }

/*
 * Returns the fragment given at construction; MainFragment uses it as the owner whose store holds
 * its view model.
 */
package com.miravia.aiasst.main;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda implements Function0 {
  public final Fragment fragment;

  @Override
  public final Object invoke() {
    return this.fragment;
  }

  public FragmentOwnerProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}

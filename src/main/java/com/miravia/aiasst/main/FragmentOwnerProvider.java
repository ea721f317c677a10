package com.miravia.aiasst.main;

import androidx.fragment.app.Fragment;

import s9.Function0;

import t9.Lambda;

/**
 * Supplies the fragment itself as the view model store owner.
 */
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

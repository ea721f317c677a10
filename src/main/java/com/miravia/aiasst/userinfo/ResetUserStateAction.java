/*
 * Clears the login held by the given UserInfoFragment's shared view model by setting it to null,
 * then returns Unit.
 */
package com.miravia.aiasst.userinfo;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetUserStateAction extends Lambda implements Function0 {
  public final UserInfoFragment fragment;

  @Override
  public final Object invoke() {
    this.fragment.getSharedViewModel().setLogin(null);
    return Unit.INSTANCE;
  }
  public ResetUserStateAction(UserInfoFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}

package com.miravia.aiasst.userinfo;

import h9.Unit;

import s9.Function0;

import t9.Lambda;

public final class ResetUserStateAction extends Lambda implements Function0 {
  public final UserInfoFragment fragment;

  @Override
  public final Object invoke() {
    // A null login marks the user as signed out in the shared view model.
    this.fragment.getSharedViewModel().setLogin(null);
    return Unit.a;
  }
  public ResetUserStateAction(UserInfoFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}

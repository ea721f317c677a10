package com.miravia.aiasst.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.dialog.ClickListener;

import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;

import app.databinding.ProfileBinding;

import app.ui.util.NavigationUtilsKt;

import h9.Unit;

import k7.ActionListener;

import l9.Continuation;

import n9.SuspendLambda;

import o8.BaseUserFragment;

import s9.Function2;

public final class UserInfoFragment extends BaseUserFragment<ProfileBinding> {

  public static final int DEFAULT_CODE = 0;

  public final int containerIdValue;

  public UserInfoFragment() {
    // Value returned by containerId(); it is set once and never changes.
    containerIdValue = 6;
  }

  @Override
  public final int containerId() {
    return containerIdValue;
  }

  @Override
  public final View getClickableView() {
    return getBinding().ivBack;
  }

  @Override
  public final ViewDataBinding createBinding(LayoutInflater inflater,
      ViewGroup container) {
    var binding = (ProfileBinding) ViewDataBinding.J(inflater, R.layout.fragment_user_info, container, false,
        null);
    binding.setViewModel(getSharedViewModel());
    return binding;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Sign-out and delete-account buttons share listener classes, and the integer chooses the
    // action each one runs.
    getBinding().signOutView.setOnClickListener(new ClickListener(10, this));
    getBinding().deleteAccountView.setOnClickListener(new ActionListener(8, this));

    // Runs for every event emitted by the view model's logoutEvents flow
    final class LogoutEventHandler extends SuspendLambda implements Function2 {
      @Override
      public final Object invoke(Object event, Object completion) {
        return ((LogoutEventHandler) (Object) create((Unit) event, (Continuation) completion)).invokeSuspend(Unit.a);
      }

      public LogoutEventHandler(Continuation<? super LogoutEventHandler> completion) {
        super(2, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogoutEventHandler((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        // Rethrows if the result carries a failure before any navigation happens.
        s4.c_2.E(result);
        // Every logout event leaves this screen by way of the deep-link handler.
        NavigationUtilsKt.handleDeepLink(UserInfoFragment.this);
        return Unit.a;
      }
    }
    // Collection follows this fragment's lifecycle, so events are handled only while it is active.
    CoreContainer.Companion.collectIn(UserInfoFragment.this,
        getSharedViewModel().logoutEvents, new LogoutEventHandler(null));
  }
}

/*
 * Shows the user profile page. Its binding gets the shared view model as state, the back button
 * serves as the clickable view, and the sign-out and delete-account views get click listeners
 * built with this fragment. onViewCreated also collects the shared view model's logout events, and
 * each event navigates up out of this page. getPageId returns the fixed id set in the constructor.
 */
package com.miravia.aiasst.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dialog.ClickListener;

import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;

import app.databinding.ProfileBinding;

import app.ui.util.NavigationUtilsKt;

import kotlin.Unit;

import k7.ActionListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import o8.BaseUserFragment;

import kotlin.jvm.functions.Function2;

public final class UserInfoFragment extends BaseUserFragment<ProfileBinding> {

  public static final int DEFAULT_CODE = 0;

  public final int pageId;

  public UserInfoFragment() {
    // Value returned by getPageId(); it is set once and never changes.
    pageId = 6;
  }

  @Override
  public final int getPageId() {
    return pageId;
  }

  @Override
  public final View getClickableView() {
    return getBinding().backButton;
  }

  @Override
  public final ViewDataBinding createBinding(LayoutInflater inflater,
      ViewGroup container) {
    ProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_info, container, false
        );
    // The layout reads its state straight from the shared view model, the same instance whose
    // logout events are collected below.
    binding.setState(getSharedViewModel());
    return binding;
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getBinding().signOutView.setOnClickListener(new ClickListener(10, this));
    getBinding().deleteAccountView.setOnClickListener(new ActionListener(8, this));

    // Runs for every event emitted by the view model's logoutEvents flow
    final class LogoutEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
      @Override
      public final Object invoke(Object event, Object completion) {
        // Each call builds a fresh handler through create and runs it with Unit; the emitted event
        // itself is never read.
        return ((LogoutEventHandler) (Object) create(event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
      }

      public LogoutEventHandler(Continuation<? super LogoutEventHandler> completion) {
        // Arity 2 covers the event and the continuation.
        super(2, (Continuation) completion);
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LogoutEventHandler((Continuation) completion);
      }

      @Override
      public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so navigation happens only on
        // success.
        kotlin.ResultKt.throwOnFailure(result);
        NavigationUtilsKt.navigateUp(UserInfoFragment.this);
        return Unit.INSTANCE;
      }
    }
    // The instance passed here has no completion; create makes a separate instance with its own
    // continuation for each event.
    CoreContainer.CoreContainerHelper.collectIn(UserInfoFragment.this,
        getSharedViewModel().getLogoutEvents(), new LogoutEventHandler(null));
  }
}

/*
 * Deletes the account when invoked, using the given UserInfoFragment's shared AppViewModel. It
 * takes the deleteForever flow from the view model's data source and passes it to launchIn,
 * together with a DeleteAccountContinuation bound to that view model. Without a current login it
 * skips all of this, and it returns Unit either way.
 */
package com.miravia.aiasst.userinfo;

import app.di.AppViewModel;
import app.di.DeleteAccountContinuation;

import com.miravia.aiasst.data.AppData;
import com.miravia.aiasst.data.DataResult;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeleteAccountAction extends Lambda implements Function0 {
  public final UserInfoFragment fragment;

  @Override
  public final Object invoke() {
    AppViewModel viewModel = fragment.getSharedViewModel();
    // Only a signed-in account can be deleted
    if (AppData.INSTANCE.getCurrentLogin() != null) {
      Flow<DataResult<Object>> result = viewModel.dataSource.getValue().deleteForever();
      viewModel.launchIn(
          new DeleteAccountContinuation(
              viewModel,
              null),
          result);
    }
    return Unit.INSTANCE;
  }

  public DeleteAccountAction(UserInfoFragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}

/*
 * Runs once from MainFragment's pre-draw listener. It reads the tab bar's measured height at that
 * moment and starts SetMainTabHeightJob with it in the view model's coroutine scope, which is
 * cancelled when the view model is cleared.
 */
package com.miravia.aiasst.main;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.main.tasks.SetMainTabHeightJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Hands the measured height of the tab bar to the view model.
public final class TabsHeightUpdater implements Runnable {

    public final View view;
    public final MainFragment fragment;

    @Override
    public final void run() {
      MainViewModel viewModel = (MainViewModel) fragment.viewModel.getValue();
      int measuredHeight = view.getMeasuredHeight();
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetMainTabHeightJob(viewModel, measuredHeight));
    }

    public TabsHeightUpdater(View view, MainFragment fragment) {
      this.view = view;
      this.fragment = fragment;
    }
  }

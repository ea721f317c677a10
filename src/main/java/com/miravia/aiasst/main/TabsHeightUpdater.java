package com.miravia.aiasst.main;

import android.view.View;

import app.main.tasks.SetMainTabHeightJob;

// Hands the measured height of the tab bar to the view model.
public final class TabsHeightUpdater implements Runnable {

    public final View view;
    public final MainFragment fragment;

    @Override
    public final void run() {
      MainViewModel value = (MainViewModel) fragment.viewModel.getValue();
      int measuredHeight = view.getMeasuredHeight();
      // The height is handed over in a coroutine tied to the view model's scope, so it stops if
      // the view model is cleared.
      v8.a_2.e0(q4.b_2.r(value), null, new SetMainTabHeightJob(value, measuredHeight, null), 3);
    }

    public TabsHeightUpdater(View view, MainFragment fragment) {
      this.view = view;
      this.fragment = fragment;
    }
  }

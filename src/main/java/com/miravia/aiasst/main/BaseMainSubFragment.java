/*
 * Base for fragments shown as pages of the main screen. Each resume reports a page view for
 * getTabId() through Analytics, but a resume that follows a pause of the hosting activity only
 * clears skipNextReport. An observer added to the activity's lifecycle in onViewCreated sets that
 * flag on pause. onDestroyView removes the observer, so it lasts as long as the view.
 */
package com.miravia.aiasst.main;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.miravia.aiasst.BaseFragment;

import app.report.Analytics;

public abstract class BaseMainSubFragment<Binding extends ViewDataBinding>
    extends BaseFragment<Binding> {

  // Set when the hosting activity pauses; the following resume then skips the report.
  public boolean skipNextReport;

  // The observer on the hosting activity, added with the view and removed with it.
  private DefaultLifecycleObserver activityObserver;

  /**
   * Default id 0 is reported unless a subclass overrides this.
   */
  public int getTabId() {
    return 0;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Example: opening the page reports once. After the activity pauses and comes back, the flag
    // is true, so this resume just resets it, and the next resume reports again.
    if (!skipNextReport) {
      Analytics.reportPageView(getTabId(), 0);
    } else {
      skipNextReport = false;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((ComponentActivity) requireActivity()).getLifecycle().addObserver(activityObserver = new DefaultLifecycleObserver() {
      @Override
      public final void onCreate(LifecycleOwner owner) {
      }

      @Override
      public final void onResume(LifecycleOwner owner) {
      }

      @Override
      public final void onPause(LifecycleOwner owner) {
        skipNextReport = true;
      }

      @Override
      public final void onDestroy(LifecycleOwner owner) {
      }

      @Override
      public final void onStart(LifecycleOwner owner) {
      }

      @Override
      public final void onStop(LifecycleOwner owner) {
      }
    });
  }

  @Override
  public void onDestroyView() {
    // The stored instance is removed before super, so a later onViewCreated adds a fresh observer
    // rather than stacking a second one.
    requireActivity().getLifecycle().removeObserver(activityObserver);
    super.onDestroyView();
  }
}

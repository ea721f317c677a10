package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.main.MainViewModel;

/**
 * Base binding for the main screen: three tab views and a pager driven by MainViewModel.
 */
public abstract class MainBinding2 extends ViewDataBinding {
  public static final int INCLUDE_INDEX = 0;

  public MainViewModel mMainViewModel;

  public final FastTextView creationTabView;

  public final FastTextView homeTabView;

  public final FastTextView myTabView;

  public final View tabsDisplayView;

  public final ViewPager2 pager;

  public MainBinding2(Object _bindingComponent, View _root,
      FastTextView creationTabView, FastTextView homeTabView, FastTextView myTabView,
      View tabsDisplayView, ViewPager2 pager) {
    // One observable field is tracked: the selectedTab flow.
    super(_bindingComponent, 1, _root);
    this.creationTabView = creationTabView;
    this.homeTabView = homeTabView;
    this.myTabView = myTabView;
    this.tabsDisplayView = tabsDisplayView;
    this.pager = pager;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);
}

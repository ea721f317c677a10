/*
 * Gives the layout fragment_main a typed binding with three tab text views, a tabs display view, a
 * ViewPager2 and a MainViewModel. The factories inflate the layout or bind an existing view
 * through the default component. MainTabsBindingImpl fills these fields from mapped slots and
 * implements setMainViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.main.MainViewModel;

/**
 * Abstract because the binding expressions and the dirty-bit handling live in MainTabsBindingImpl;
 * this type only names the views and the variable.
 */
public abstract class MainTabsBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public MainViewModel mMainViewModel;

  public final FastTextView creationTabView;

  public final FastTextView homeTabView;

  public final FastTextView myTabView;

  public final View tabsDisplayView;

  public final ViewPager2 pager;

  public MainTabsBinding(Object _bindingComponent, View _root,
      FastTextView creationTabView, FastTextView homeTabView, FastTextView myTabView,
      View tabsDisplayView, ViewPager2 pager) {
    // A local field count of 1 matches the single flow the implementation registers, in slot 0.
    super(_bindingComponent, _root, 1);
    this.creationTabView = creationTabView;
    this.homeTabView = homeTabView;
    this.myTabView = myTabView;
    this.tabsDisplayView = tabsDisplayView;
    this.pager = pager;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters on the XML root are ignored until a caller attaches
    // the returned root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainTabsBinding bind(@NonNull View view) {
    return (MainTabsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main);
  }
}

/*
 * Gives the layout fragment_main_creation a typed binding that names its buy-VIP icon, recycler
 * and load state view and holds a MainViewModel. The inflate factories and bind go through
 * ViewDataBinding with the default component and cast the result to this type. A subclass supplies
 * setMainViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.miravia.aiasst.R;

import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.view.LoadStateView;

/**
 * Base binding for a main-screen list: buy-VIP icon, recycler and load state view.
 */
public abstract class MainListBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public MainViewModel mMainViewModel;

  public final ImageView buyVipIcon;

  public final RecyclerView recyclerView;

  public final LoadStateView loadStateView;

  public MainListBinding(Object _bindingComponent, View _root,
      ImageView buyVipIcon, RecyclerView recyclerView, LoadStateView loadStateView) {
    // A local field count of 1 reserves one observable slot for the subclass, unlike the zero-slot
    // item bindings.
    super(_bindingComponent, _root, 1);
    this.buyVipIcon = buyVipIcon;
    this.recyclerView = recyclerView;
    this.loadStateView = loadStateView;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root. When
    // false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_creation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied until a
    // caller adds the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_creation, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding class to build for the given view.
   */
  public static MainListBinding bind(@NonNull View view) {
    return (MainListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_creation);
  }
}

/*
 * Exposes the fragment container of the activity_container layout as a typed field. Instances come
 * from the inflate overloads or from bind, each going through the default binding component. The
 * container reference is fixed once the constructor has run.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import com.miravia.aiasst.R;

public abstract class MainBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public MainBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    // No observed local fields, so no data change can schedule a rebind here.
    super(_bindingComponent, _root, 0);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MainBinding bind(@NonNull View view) {
    return (MainBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_container);
  }
}

package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base for the main screen binding, which exposes only the fragment host.
 */
public abstract class MainBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;

  public MainBinding(Object _bindingComponent, View _root,
      FragmentContainerView fragmentContainer) {
    // Zero observable fields, so nothing here is rebound from a data change.
    super(_bindingComponent, 0, _root);
    this.fragmentContainer = fragmentContainer;
  }
}

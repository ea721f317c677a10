package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.view.LoadStateView;

/**
 * Base binding for a main-screen list: empty image, recycler and load state view.
 */
public abstract class MainListBinding extends ViewDataBinding {
  public static final int INCLUDE_INDEX = 0;

  public MainViewModel mMainViewModel;

  public final ImageView emptyImageView;

  public final RecyclerView recyclerView;

  public final LoadStateView loadStateView;

  public MainListBinding(Object _bindingComponent, View _root,
      ImageView emptyImageView, RecyclerView recyclerView, LoadStateView loadStateView) {
    // One observable field is tracked.
    super(_bindingComponent, 1, _root);
    this.emptyImageView = emptyImageView;
    this.recyclerView = recyclerView;
    this.loadStateView = loadStateView;
  }

  public abstract void setMainViewModel(MainViewModel mainViewModel);
}

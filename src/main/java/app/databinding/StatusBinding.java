/*
 * Gives typed access to the fragment_web_view layout's root, back button, load-state view and
 * content text, along with the string held in mText. Subclasses must supply setText, which stores
 * the string and schedules a rebind, and onRetry. Instances come from the inflate overloads or
 * from bind through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.view.LoadStateView;

public abstract class StatusBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final ConstraintLayout rootLayout;

  public final ImageView backButton;

  public final LoadStateView loadStateView;

  public final FastTextView contentView;

  /**
   * Set through setText; the implementation writes it, null included, to contentView on the next
   * rebind.
   */
  public String mText;

  public StatusBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, ImageView backButton, LoadStateView loadStateView,
      FastTextView contentView) {
    // Zero observed local fields: mText is a plain string, so only setText or invalidation
    // schedules updates.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.loadStateView = loadStateView;
    this.contentView = contentView;
  }

  public abstract void setText(String text);

  public abstract void onRetry();

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static StatusBinding bind(@NonNull View view) {
    return (StatusBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_web_view);
  }
}

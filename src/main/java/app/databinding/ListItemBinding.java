/*
 * Holds a list row's icon, label and divider views, fixed at construction, with no observed local
 * fields and no inflate or bind helpers of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

public abstract class ListItemBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final ImageView iconView;

  public final FastTextView labelView;

  public final View dividerView;

  public ListItemBinding(Object _bindingComponent, View _root,
      ImageView iconView, FastTextView labelView, View dividerView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.labelView = labelView;
    this.dividerView = dividerView;
  }
}

/*
 * Gives typed access to the six views of the dialog_alert layout: the left and right buttons, the
 * content text, the title and two dividers. Callers get an instance from either inflate overload
 * or from bind. All three resolve through the default binding component, and the view fields are
 * set once in the constructor and never change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import com.miravia.aiasst.R;

import com.mivavik.fast.view.FastTextView;

public abstract class AlertDialogBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final TextView leftButton;

  public final TextView rightButton;

  public final TextView contentView;

  public final FastTextView titleView;

  public final View btnDividerView;

  public final View dividerView;

  public AlertDialogBinding(Object _bindingComponent, View _root,
      TextView leftButton, TextView rightButton, TextView contentView, FastTextView titleView,
      View btnDividerView, View dividerView) {
    // The final 0 is the count of observed local fields, so this layout watches no data source and
    // nothing but invalidation schedules a rebind.
    super(_bindingComponent, _root, 0);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentView = contentView;
    this.titleView = titleView;
    this.btnDividerView = btnDividerView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add the
    // returned root to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AlertDialogBinding bind(@NonNull View view) {
    return (AlertDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_alert);
  }
}

/*
 * Gives typed access to the dialog_agree_terms layout's content text and its no and yes buttons,
 * fixed at construction. Callers obtain it through either inflate overload or bind, each resolving
 * through the default binding component. Callers then set the text and listeners themselves, since
 * the layout binds no variables.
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

public abstract class YesNoDialogBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final TextView contentView;

  public final FastTextView noView;

  public final FastTextView yesView;

  public YesNoDialogBinding(Object _bindingComponent, View _root,
      TextView contentView, FastTextView noView, FastTextView yesView) {
    // 0 observed local fields: no data source can schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
    this.noView = noView;
    this.yesView = yesView;
  }

  @NonNull
  public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_terms, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YesNoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds the returned root where it
    // belongs.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_agree_terms, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static YesNoDialogBinding bind(@NonNull View view) {
    return (YesNoDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_agree_terms);
  }
}

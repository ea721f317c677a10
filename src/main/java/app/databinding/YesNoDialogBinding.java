package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

/**
 * Base for a two-button confirm dialog, with no bound variables.
 */
public abstract class YesNoDialogBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final TextView contentView;

  public final FastTextView noView;

  public final FastTextView yesView;

  public YesNoDialogBinding(Object _bindingComponent, View _root,
      TextView contentView, FastTextView noView, FastTextView yesView) {
    // Zero observable fields; the buttons are wired up by whatever code owns the dialog.
    super(_bindingComponent, 0, _root);
    this.contentView = contentView;
    this.noView = noView;
    this.yesView = yesView;
  }
}

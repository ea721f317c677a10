package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;

/**
 * Base for a generic alert dialog with two buttons and dividers, without bound variables.
 */
public abstract class AlertDialogBinding extends ViewDataBinding {
  public static final int ZERO = 0;

  public final TextView leftButton;

  public final TextView rightButton;

  public final TextView contentView;

  public final FastTextView titleView;

  public final View btnDividerView;

  public final View dividerView;

  public AlertDialogBinding(Object _bindingComponent, View _root,
      TextView leftButton, TextView rightButton, TextView contentView, FastTextView titleView,
      View btnDividerView, View dividerView) {
    // Zero observable fields; callers fill in the texts and set the button handlers directly.
    super(_bindingComponent, 0, _root);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentView = contentView;
    this.titleView = titleView;
    this.btnDividerView = btnDividerView;
    this.dividerView = dividerView;
  }
}

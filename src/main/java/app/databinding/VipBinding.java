/*
 * Gives typed access to the fragment_vip layout's back button, product list, load-state view,
 * customer-service text, pay button and two payment option views, plus the VipViewModel and
 * AppViewModel variables. The implementation reads the view model's selected pay type to highlight
 * an option and the state's current user to set the pay button. Until both setters are called, no
 * option is highlighted and the button shows its non-member text. Instances come from the inflate
 * overloads or from bind through the default binding component.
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

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.view.LoadStateView;
import com.miravia.aiasst.vip.VipViewModel;

import app.di.AppViewModel;
import com.miravia.aiasst.R;

public abstract class VipBinding extends ViewDataBinding {
  public static final int defaultBindingId = 0;

  public final ImageView backButton;

  public final RecyclerView productList;

  public final LoadStateView loadStateView;

  public final FastTextView csView;

  public final FastTextView payButton;

  public final View alipayOption;

  public final View wechatPayOption;

  /**
   * Its selectPayType is what the option clicks call in the implementation.
   */
  public VipViewModel mViewModel;

  public AppViewModel mState;

  public VipBinding(Object _bindingComponent, View _root,
      ImageView backButton, RecyclerView productList, LoadStateView loadStateView,
      FastTextView csView, FastTextView payButton, View alipayOption, View wechatPayOption) {
    // Two observed local fields: the view model's selected flow and the state's currentUserInfo
    // flow.
    super(_bindingComponent, _root, 2);
    this.backButton = backButton;
    this.productList = productList;
    this.loadStateView = loadStateView;
    this.csView = csView;
    this.payButton = payButton;
    this.alipayOption = alipayOption;
    this.wechatPayOption = wechatPayOption;
  }

  public abstract void setViewModel(VipViewModel viewModel);

  public abstract void setState(AppViewModel state);

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VipBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vip, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static VipBinding bind(@NonNull View view) {
    return (VipBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_vip);
  }
}

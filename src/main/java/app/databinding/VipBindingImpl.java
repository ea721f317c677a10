/*
 * Binds the fragment_vip layout to a VipViewModel and an AppViewModel, keeping the pay button and
 * the two payment options in step with them. Setters and flow emissions mark dirty bits, and
 * executeBindings takes and clears them under the lock. It refreshes the pay button from the
 * current user when any of 0x10, 0x4 or 0x2 is set, and the option highlights from the chosen pay
 * type when any of 0x10, 0x8 or 0x1 is set. Option clicks come back through
 * _internalCallbackOnClick, which calls selectPayType on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.data.entity.UserInfo;
import com.miravia.aiasst.data.entity.UserVipType;
import com.miravia.aiasst.view.LoadStateView;
import com.miravia.aiasst.vip.VipViewModel;

import app.ui.util.ViewAdapters;
import com.miravia.aiasst.generated.callback.OnClickListener;
import app.di.AppViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class VipBindingImpl extends VipBinding implements OnClickListener.Listener {

  public static final SparseIntArray sViewsWithIds;

  public final ConstraintLayout mboundView0;

  /**
   * Source ids 1 and 2 route clicks through _internalCallbackOnClick to WeChat Pay and AliPay.
   */
  public final OnClickListener alipayClick;

  /**
   * Attached to wechatPayOption only on a full rebind (bit 0x10), not in the constructor.
   */
  public final OnClickListener wechatPayClick;

  /**
   * Each bit has one cause: 0x1 the selected flow emitted, 0x2 the currentUserInfo flow emitted,
   * 0x4 setState, 0x8 setViewModel, 0x10 invalidateAll. -1 covers all of them until the
   * constructor narrows it to 0x10.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_back, 5);
    sViewsWithIds.put(R.id.tv_cs, 6);
    sViewsWithIds.put(R.id.nsv, 7);
    sViewsWithIds.put(R.id.iv_vip_head, 8);
    sViewsWithIds.put(R.id.tv_vip_benefits_title, 9);
    sViewsWithIds.put(R.id.flow_vip_benefits, 10);
    sViewsWithIds.put(R.id.tv_vip_benefits_1, 11);
    sViewsWithIds.put(R.id.tv_vip_benefits_2, 12);
    sViewsWithIds.put(R.id.tv_vip_benefits_3, 13);
    sViewsWithIds.put(R.id.tv_vip_benefits_4, 14);
    sViewsWithIds.put(R.id.rv_vip_product, 15);
    sViewsWithIds.put(R.id.tv_wechat_pay, 16);
    sViewsWithIds.put(R.id.tv_alipay, 17);
    sViewsWithIds.put(R.id.sv, 18);
  }

  public VipBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 19 slots: the root, three expression-bound views found by tag in slots 1 to 3, and the
    // fifteen ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private VipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[15]
        , (LoadStateView) bindings[18]
        , (FastTextView) bindings[6]
        , (FastTextView) bindings[3]
        , (View) bindings[2]
        , (View) bindings[1]
        );
    // views without a field of their own are still type-checked
    Flow vipBenefitsFlow = (Flow) bindings[10];
    ImageView vipHeadView = (ImageView) bindings[8];
    NestedScrollView scrollView = (NestedScrollView) bindings[7];
    FastTextView alipayTextView = (FastTextView) bindings[17];
    FastTextView titleView = (FastTextView) bindings[4];
    FastTextView vipBenefitsView1 = (FastTextView) bindings[11];
    FastTextView vipBenefitsView2 = (FastTextView) bindings[12];
    FastTextView vipBenefitsView3 = (FastTextView) bindings[13];
    FastTextView vipBenefitsView4 = (FastTextView) bindings[14];
    TextView vipBenefitsTitleView = (TextView) bindings[9];
    FastTextView wechatPayTextView = (FastTextView) bindings[16];
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The three views that carry expressions lose their lookup tags, as does the root.
    this.payButton.setTag(null);
    this.alipayOption.setTag(null);
    this.wechatPayOption.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    alipayClick = new OnClickListener(this, 2);
    wechatPayClick = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setViewModel(VipViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Only the 0x19 group reads the view model, so this redoes the option highlights and the
      // selected-flow registration, not the pay button.
      mDirtyFlags |= 0x8L;
    }
    // BR.viewModel and BR.state are the layout's variable ids for the view model and the state.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }
  @Override
  public final void setState(AppViewModel state) {
    this.mState = state;
    synchronized(this) {
      // 0x4 is in the 0x16 mask only, so a new state refreshes the pay button and the user flow
      // registration.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.state);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids are checked as viewModel, then state; an unknown id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((VipViewModel) variable);
      return true;
    }
    if (BR.state == variableId) {
      setState((AppViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field ids match the registrations in executeBindings: 0 for viewModel.selected and 1
      // for state.currentUserInfo.
      case 0 :
        return onChangeViewModelSelected((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
      case 1 :
        return onChangeStateCurrentUserInfo(fieldId);
    }
    return false;
  }
  /**
   * Marks 0x2, which falls in the 0x16 mask, so a new user value refreshes only the pay button.
   */
  public final boolean onChangeStateCurrentUserInfo(int fieldId) {
    // field id 0 stands for all properties
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelSelected(
      kotlinx.coroutines.flow.MutableStateFlow viewModelSelected,
      int fieldId) {
    // A new value from the selected flow marks 0x1, which is in the 0x19 mask, so only the option
    // highlights are refreshed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Bits set after this point, by a setter or a flow, land in mDirtyFlags and cause another
      // pass; this pass works only from the snapshot.
      mDirtyFlags = 0;
    }
    AppViewModel state = mState;
    VipViewModel viewModel = mViewModel;
    java.lang.String payButtonText = null;
    UserInfo stateCurrentUserInfoGetValue = null;
    UserVipType stateCurrentUserInfoGetValueRawVipType = null;
    kotlinx.coroutines.flow.MutableStateFlow stateCurrentUserInfo = null;
    boolean stateCurrentUserInfoGetValueIsVip = false;
    kotlinx.coroutines.flow.MutableStateFlow viewModelSelected = null;
    boolean stateCurrentUserInfoGetValueRawVipTypeNotDiamond = false;
    PayType viewModelSelectedGetValue = null;
    boolean viewModelSelectedGetValueAliPay = false;
    boolean viewModelSelectedGetValueWeChatPay = false;

    // 0x16 is 0x10 | 0x4 | 0x2: a full rebind, a new state or a new currentUserInfo value.
    if ((dirtyFlags & 0x16L) != 0) {

            if (state != null) {
                // read state.currentUserInfo
                stateCurrentUserInfo = state.currentUserInfo;
            }
        // Registration runs even when the flow is null, which drops the previous one, so swapping
        // or clearing the state stops updates from the old flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateCurrentUserInfo);


        if (stateCurrentUserInfo != null) {
            // read state.currentUserInfo.getValue()
            stateCurrentUserInfoGetValue = (UserInfo) stateCurrentUserInfo.getValue();
        }


        // With no state or no user, isVip stays false and the raw type stays null.
        if (stateCurrentUserInfoGetValue != null) {
            // read state.currentUserInfo.getValue().isVip()
            stateCurrentUserInfoGetValueIsVip = stateCurrentUserInfoGetValue.isVip();
            // read state.currentUserInfo.getValue().getRawVipType()
            stateCurrentUserInfoGetValueRawVipType = stateCurrentUserInfoGetValue.getRawVipType();
        }
    if((dirtyFlags & 0x16L) != 0) {
        if(stateCurrentUserInfoGetValueIsVip) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
        // read state.currentUserInfo.getValue().getRawVipType() != UserVipType.Diamond
        stateCurrentUserInfoGetValueRawVipTypeNotDiamond = (stateCurrentUserInfoGetValueRawVipType) != (UserVipType.Diamond);
        // read state.currentUserInfo.getValue().isVip() ? R.string.renew_vip_now : R.string.buy_vip_now
        payButtonText = ((stateCurrentUserInfoGetValueIsVip) ? (payButton.getResources().getString(R.string.renew_vip_now)) : (payButton.getResources().getString(R.string.buy_vip_now)));
    }


    // 0x19 is 0x10 | 0x8 | 0x1: a full rebind, a new view model or a new selected value.
    if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                // read viewModel.selected
                viewModelSelected = viewModel.selected;
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelected);


        // With no view model or no selection the value stays null, both comparisons below give
        // false, and neither option shows as selected.
        if (viewModelSelected != null) {
            // read viewModel.selected.getValue()
            viewModelSelectedGetValue = (PayType) viewModelSelected.getValue();
        }


        // read viewModel.selected.getValue() == PayType.AliPay
        viewModelSelectedGetValueAliPay = (viewModelSelectedGetValue) == (PayType.AliPay);
        // read viewModel.selected.getValue() == PayType.WeChatPay
        viewModelSelectedGetValueWeChatPay = (viewModelSelectedGetValue) == (PayType.WeChatPay);
    }
    // Only a full rebind sets the insets and attaches the click listeners, so they are not reset
    // on each data change.
    if ((dirtyFlags & 0x10L) != 0) {
        ViewAdapters.configureRootView(this.mboundView0, true, false);
        this.alipayOption.setOnClickListener(alipayClick);
        this.wechatPayOption.setOnClickListener(wechatPayClick);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        // Worked case: a user whose raw type is Diamond gets a disabled button. A null user gives
        // a null raw type, which differs from Diamond, so the button stays enabled and reads
        // buy_vip_now because isVip is false.
        this.payButton.setEnabled(stateCurrentUserInfoGetValueRawVipTypeNotDiamond);
        TextViewBindingAdapter.setText(this.payButton, payButtonText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // Both flags come from one value, so at most one option is selected at a time.
        this.alipayOption.setSelected(viewModelSelectedGetValueAliPay);
        this.wechatPayOption.setSelected(viewModelSelectedGetValueWeChatPay);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
        // mViewModel is read at click time, so a click before setViewModel does nothing, as does
        // any unknown source id.
        switch(sourceId) {
          case 1: {
            VipViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.selectPayType(PayType.WeChatPay);
            }
            break;
          }
          case 2: {
            VipViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.selectPayType(PayType.AliPay);
            }
            break;
          }
        }
  }
}

/*
 * Concrete binding for the user center layout. It shows login state, nickname, VIP status and the
 * app version from two models. Each setter and each flow emission sets a bit in mDirtyFlags, and
 * executeBindings takes and clears the bits under the lock, then redoes only the groups whose
 * masks they hit. The user group registers AppViewModel.currentUserInfo and the version group
 * registers MainViewModel.versionName through ViewDataBindingKtx. onFieldChange turns their
 * emissions back into dirty bits and returns true, so the base class schedules another pass
 * without the setters being called again.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.UserInfo;
import com.miravia.aiasst.main.MainViewModel;

import app.di.AppViewModel;
import app.ui.util.BindingUtilsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ViewAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class UserProfileBinding extends UserCenterBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the version flow changed, 2 the user info flow changed, 4 userViewModel was
     * set, 8 viewModel was set, and 16 a full rebind from invalidateAll.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    /**
     * The version text view. UserCenterBinding has no field for it, so this class keeps it.
     */
    public final TextView mboundView4;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are absent from this map. The constructor reads them as the login,
        // nickname, VIP type and version views and clears their tags.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.v_login, 6);
        sViewsWithIds.put(R.id.iv_avatar, 7);
        sViewsWithIds.put(R.id.iv_user_arrow, 8);
        sViewsWithIds.put(R.id.v_dividing, 9);
        sViewsWithIds.put(R.id.iv_buy_vip, 10);
        sViewsWithIds.put(R.id.flow_buy_vip, 11);
        sViewsWithIds.put(R.id.tv_buy_vip_title, 12);
        sViewsWithIds.put(R.id.tv_buy_vip_text, 13);
        sViewsWithIds.put(R.id.iv_buy_vip_crown, 14);
        sViewsWithIds.put(R.id.tv_buy_vip, 15);
        sViewsWithIds.put(R.id.barrier, 16);
        sViewsWithIds.put(R.id.tv_privacy_policy, 17);
        sViewsWithIds.put(R.id.tv_service_terms, 18);
        sViewsWithIds.put(R.id.tv_about_us, 19);
        sViewsWithIds.put(R.id.tv_check_updates, 20);
    }

    public UserProfileBinding(View root, DataBindingComponent bindingComponent) {
        // 21 slots: the root at 0 plus indexes up to 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers: login is
        // slot 1, nickname 2, VIP type 3, the login area 6 and the buy-VIP image 10.
        super(bindingComponent, root, (ImageView) bindings[10], (FastTextView) bindings[19], (FastTextView) bindings[20], (TextView) bindings[1], (FastTextView) bindings[17], (FastTextView) bindings[18], (TextView) bindings[2], (FastTextView) bindings[3], (View) bindings[6]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvLogin.setTag(null);
        this.tvNickname.setTag(null);
        this.tvVipType.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 with 16, so the first pass runs every group.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        CharSequence vipTypeText;
        String nickname;
        String versionText;
        boolean isVip;
        boolean isLoggedIn;
        boolean isLoggedOut;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppViewModel appViewModel = this.userViewModel;
        MainViewModel mainViewModel = this.viewModel;
        // 22 is 16+4+2, so this group runs on a full rebind, a new user model or a user info
        // emission. Setting only the MainViewModel (bit 8) skips it and leaves these views as they
        // were.
        if ((dirtyFlags & 22) != 0) {
            MutableStateFlow currentUserInfo = appViewModel != null ? appViewModel.currentUserInfo : null;
            // Registers the user info flow in local field 1, so onFieldChange routes its changes to
            // onUserInfoChanged.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentUserInfo);
            // A missing model, a missing flow or a null value all count as logged out: the login
            // text is shown, and the nickname and VIP type are hidden.
            UserInfo userInfo = currentUserInfo != null ? (UserInfo) currentUserInfo.getValue() : null;
            if (userInfo != null) {
                vipTypeText = userInfo.getVipTypeText();
                isVip = userInfo.isVip();
                nickname = userInfo.getNickname();
            } else {
                vipTypeText = null;
                isVip = false;
                nickname = null;
            }
            isLoggedOut = userInfo == null;
            isLoggedIn = userInfo != null;
        } else {
            vipTypeText = null;
            isVip = false;
            nickname = null;
            isLoggedOut = false;
            isLoggedIn = false;
        }
        // 25 is 16+8+1. Example: a versionName emission sets bit 1; 1 & 22 is 0 and 1 & 25 is 1,
        // so only the version text is redone.
        if ((dirtyFlags & 25) != 0) {
            MutableStateFlow versionName = mainViewModel != null ? mainViewModel.versionName : null;
            // Registers versionName as local field 0, which the first branch of onFieldChange
            // handles.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, versionName);
            String versionValue = versionName != null ? (String) versionName.getValue() : null;
            // Formats the current_version string with the value. A missing model or value passes
            // null as the argument.
            versionText = this.mboundView4.getResources().getString(R.string.current_version, versionValue);
        } else {
            versionText = null;
        }
        // Root setup runs only on a full rebind, never after a setter call or an emission.
        if ((dirtyFlags & 16) != 0) {
            ViewAdapters.configureRootView(this.mboundView0, true, false);
        }
        if ((dirtyFlags & 25) != 0) {
            // Uses the same mask as the computation above, so the null that the else branch
            // assigns is never written to the view.
            TextViewBindingAdapter.setText(this.mboundView4, versionText);
        }
        // Same mask as the user group above, so the default values set when it is skipped never
        // reach these views.
        if ((dirtyFlags & 22) != 0) {
            BindingUtilsKt.setVisible(this.tvLogin, isLoggedOut);
            BindingUtilsKt.setVisible(this.tvNickname, isLoggedIn);
            TextViewBindingAdapter.setText(this.tvNickname, nickname);
            BindingUtilsKt.setVisible(this.tvVipType, isLoggedIn);
            FastTextView tvProfileVip = this.tvVipType;
            if (isVip) {
                Drawable drawable = null;
                try {
                    drawable = tvProfileVip.getContext().getDrawable(R.mipmap.ic_my_vip);
                } catch (Exception e) {
                    // drawable stays null when it cannot be loaded
                }
                // If loading fails, setIcon receives null, the same as for a non-VIP user.
                tvProfileVip.setIcon(drawable);
            } else {
                tvProfileVip.setIcon(null);
            }
            TextViewBindingAdapter.setText(this.tvVipType, vipTypeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The casts throw ClassCastException if a value of another type is passed under these ids.
        if (BR.userViewModel == variableId) {
            setUserViewModel((AppViewModel) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is versionName. fieldId 0 means the whole value changed, which sets bit 1.
        // Returning true lets ViewDataBinding schedule the rebind.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        // Local field 1 is currentUserInfo. No other slot is watched.
        if (localFieldId != 1) {
            return false;
        }
        return onUserInfoChanged(fieldId);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 asks executeBindings to do the root setup and read both flows.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final void setUserViewModel(AppViewModel userViewModel) {
        this.userViewModel = userViewModel;
        synchronized (this) {
            // Bit 4 reruns the user group, which registers the flow of the new model.
            this.mDirtyFlags |= 4;
        }
        // notifyPropertyChanged announces the property before the rebind is scheduled.
        notifyPropertyChanged(BR.userViewModel);
        requestRebind();
    }

    @Override
    public final void setViewModel(MainViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        synchronized (this) {
            // Bit 8 reruns the version group for the new model.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Turns a whole-value change (fieldId 0) into bit 2. Example: flags 0 become 2, and the next
     * pass redoes only the user group, because 2 & 22 is nonzero and 2 & 25 is zero.
     */
    public final boolean onUserInfoChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }
}

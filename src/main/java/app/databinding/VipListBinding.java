/*
 * Concrete binding for the VIP list layout. It keeps the bottom padding of the RecyclerView equal
 * to the tab bar height held in MainViewModel, and configures the root on each full rebind.
 * setMainViewModel, emissions of the tabBarHeight flow and invalidateAll each set one dirty bit
 * and lead to a pass. executeBindings reads and registers the flow, then applies the padding and
 * the root setup according to the bits. The model field mMainViewModel and the list field are
 * inherited from MainListBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.view.LoadStateView;

import app.ui.util.ViewAdapters;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VipListBinding extends MainListBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means a tabBarHeight emission, 2 a new MainViewModel, and 4 a full rebind.
     */
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with its slot in the array that mapBindings fills; slots 1 and
        // 0 are left for views the binding tags.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_buy_vip, 3);
        sViewsWithIds.put(R.id.sv, 4);
    }

    public VipListBinding(View root, DataBindingComponent bindingComponent) {
        // 5 slots: the root at 0, the list at 1 and the three mapped ids at 2 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes from slot 1 and the load state view from sv at slot 4. tv_title at slot 2
        // is kept in no field.
        super(bindingComponent, root, (ImageView) bindings[3], (RecyclerView) bindings[1], (LoadStateView) bindings[4]);
        // -1 sets every bit until invalidateAll replaces it with the full-rebind value.
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Turns the -1 into 4, so the first pass configures the root and sets the padding.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int tabBarHeight;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = this.mMainViewModel;
        // Defaults to 0 when the model, the flow or its value is missing, which removes any bottom
        // padding.
        tabBarHeight = 0;
        // 7 covers all three bits, so any change recomputes the height.
        if ((dirtyFlags & 7) != 0) {
            MutableStateFlow tabBarHeightFlow = mainViewModel != null ? mainViewModel.tabBarHeight : null;
            // Registers the flow in local field 0, so onFieldChange is called when it changes.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tabBarHeightFlow);
            Integer value = tabBarHeightFlow != null ? (Integer) tabBarHeightFlow.getValue() : null;
            if (value != null) {
                tabBarHeight = value;
            }
        }
        // Only a full rebind repeats the root setup. Setting a model or an emission does not.
        if ((dirtyFlags & 4) != 0) {
            ViewAdapters.configureRootView(this.mboundView0, true, false);
        }
        if ((dirtyFlags & 7) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // Only the bottom edge changes; the other paddings are read back and kept. Example: an
            // emission of 120 sets bit 1, so the next pass sets bottom padding 120 and skips the
            // root setup.
            recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), tabBarHeight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.mainViewModel == variableId) {
            setMainViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tabBarHeight flow, is watched, and only a whole-value change
        // (fieldId 0) sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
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
            // 4 asks executeBindings to run the root setup and to read the flow on the first pass.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setMainViewModel(MainViewModel mainViewModel) {
        // The new model's flow is registered on the next pass, when updateStateFlowRegistration
        // runs with it.
        this.mMainViewModel = mainViewModel;
        synchronized (this) {
            // notifyPropertyChanged announces the mainViewModel property, and requestRebind schedules the rebind.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.mainViewModel);
        requestRebind();
    }
}

/*
 * Keeps the three tabs and the pager in step with MainViewModel.selectedTab. Setting the view
 * model (bit 0x2), an emission from the observed flow (bit 0x1, through onFieldChange) or
 * invalidateAll (bit 0x4) schedules a pass. In that pass the flow is re-registered in slot 0, its
 * value is read, each tab's selected state is set and the pager jumps to that tab's code. Tab
 * clicks only call selectTab; this binding moves the pager solely in executeBindings, from the
 * flow value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.mivavik.fast.view.FastTextView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.ui.util.BindingUtilsKt;
import com.miravia.aiasst.generated.callback.OnClickListener;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.main.tasks.MainTab;

public final class MainTabsBindingImpl extends MainTabsBinding implements OnClickListener.Listener {

    /**
     * Views without binding expressions sit at slots 5 and 6 of the seven-slot bindings array and
     * are found by plain id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_tabs_display, 5);
        sViewsWithIds.put(R.id.v_tabs, 6);
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    // listeners
    public final OnClickListener myTabClick;
    /**
     * The listener fields are created in the constructor; their source ids are 1 for home, 2 for
     * creation and 3 for my, which the switch in _internalCallbackOnClick follows.
     */
    public final OnClickListener homeTabClick;
    public final OnClickListener creationTabClick;

    public MainTabsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // Seven slots: slots 0 to 4 are found by binding tags, and slots 5 and 6 through
        // sViewsWithIds.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private MainTabsBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots go in the base constructor's order: 3 is creation, 2 is home, 4 is my, 5 is the
        // tabs display and 1 is the pager.
        super(bindingComponent, root
            , (FastTextView) bindings[3]
            , (FastTextView) bindings[2]
            , (FastTextView) bindings[4]
            , (View) bindings[5]
            , (ViewPager2) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.creationTabView.setTag(null);
        this.homeTabView.setTag(null);
        this.myTabView.setTag(null);
        this.pager.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        myTabClick = new OnClickListener(this, 3);
        homeTabClick = new OnClickListener(this, 1);
        creationTabClick = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel mainViewModel = mMainViewModel;
        MainTab selectedTabGet = null;

        // 0x7 covers the flow bit, the view model bit and the full-rebind bit, so any of them
        // rereads the selected tab.
        boolean needsRebind = (dirtyFlags & 0x7L) != 0;
        if (needsRebind) {
            MutableStateFlow mainViewModelSelectedTab = mainViewModel != null ? mainViewModel.selectedTab : null;
            // A null view model passes a null flow, which leaves slot 0 unobserved and
            // selectedTabGet null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mainViewModelSelectedTab);
            if (mainViewModelSelectedTab != null) {
                selectedTabGet = (MainTab) mainViewModelSelectedTab.getValue();
            }
        }
        // Click listeners are attached only on a full rebind, because they depend on no value.
        if ((dirtyFlags & 0x4L) != 0) {
            this.creationTabView.setOnClickListener(creationTabClick);
            this.homeTabView.setOnClickListener(homeTabClick);
            this.myTabView.setOnClickListener(myTabClick);
        }
        if (needsRebind) {
            // Each tab is given its own MainTab constant together with the current selection, one
            // call per tab.
            BindingUtilsKt.setSelectedState(this.creationTabView, MainTab.Creation, selectedTabGet);
            BindingUtilsKt.setSelectedState(this.homeTabView, MainTab.Home, selectedTabGet);
            BindingUtilsKt.setSelectedState(this.myTabView, MainTab.My, selectedTabGet);
            ViewPager2 pager = this.pager;
            // 尚未設定 adapter 時不切換頁面
            if (pager.getAdapter() != null) {
                // Passing false to setCurrentItem jumps straight to the page without a smooth
                // scroll. The page index is the code field of the selected tab.
                pager.setCurrentItem(selectedTabGet.code, false);
            }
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
        // Only slot 0, the selectedTab flow, is ever registered, so any other slot id is rejected.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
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
    public final void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside the 0x7 mask, so a full rebind both reattaches the listeners and
            // rereads the selection.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setMainViewModel(MainViewModel mainViewModel) {
        this.mMainViewModel = mainViewModel;
        synchronized(this) {
            // 0x2 rereads and re-registers the selection, but it does not reattach click
            // listeners; only 0x4 does that.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mainViewModel);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the number given to the OnClickListener that fired. Each case needs a
        // non-null view model and passes its tab to selectTab.
        switch(sourceId) {
            case 1: {
                MainViewModel mainViewModel = mMainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.selectTab(MainTab.Home);
                }
                break;
            }
            case 2: {
                MainViewModel mainViewModel = mMainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.selectTab(MainTab.Creation);
                }
                break;
            }
            case 3: {
                MainViewModel mainViewModel = mMainViewModel;
                if (mainViewModel != null) {
                    mainViewModel.selectTab(MainTab.My);
                }
                break;
            }
        }
    }
}

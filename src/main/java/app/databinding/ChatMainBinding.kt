/*
 * Binds a chat main-page layout to a MainViewModel and keeps its views in step with the model's
 * StateFlows. The constructor maps 17 view slots from the inflated tree, and init schedules the
 * first pass through invalidateAll. After that, setViewModel and the flow listeners on slots 0 to
 * 2 each OR one bit into mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes those bits, re-reads only the flows whose bits are set, and writes their values into the
 * views. Text typed into the input field goes the other way, through inputTextChanged into
 * viewModel.inputText.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.TextureView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.ViewAdapters
import app.ui.util.BindingUtilsKt
import com.mivavik.fast.view.FastTextView
import com.mivavik.fast.view.rounded.RoundedImageView
import com.google.android.material.appbar.AppBarLayout
import com.miravia.aiasst.BR
import com.miravia.aiasst.R
import com.miravia.aiasst.main.MainViewModel
import com.miravia.aiasst.view.LoadStateView

/**
 * Each bindings slot is cast to the view type the superclass constructor expects; slots 8 to 16
 * are found by the ids listed in sViewsWithIds, and slot 0 is the root kept in mboundView0.
 */
class ChatMainBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : MainPageBinding(
    bindingComponent, view,
    bindings[10] as AppBarLayout,
    bindings[9] as CoordinatorLayout,
    bindings[5] as EditText,
    bindings[1] as RoundedImageView,
    bindings[15] as ImageView,
    bindings[2] as ImageView,
    bindings[6] as ImageView,
    bindings[4] as ImageView,
    bindings[12] as TextureView,
    bindings[14] as RecyclerView,
    bindings[16] as LoadStateView,
    bindings[3] as FastTextView,
    bindings[13] as View,
    bindings[7] as View
) {
    // writes the edited input text back into the view model
    private val inputTextChanged = InverseBindingListener {
        val inputTextValue = inputText.text.toString()
        val viewModel = this@ChatMainBinding.viewModel
        // If no view model is bound yet, or its inputText is null, the typed text is not stored
        // anywhere.
        if (viewModel != null) {
            val inputTextFlow = viewModel.inputText
            if (inputTextFlow != null) {
                inputTextFlow.value = inputTextValue
            }
        }
    }

    /**
     * -1 sets all bits for the first bind. Bits: 0x1 inputText, 0x2 tabBarHeight, 0x4 chatState, 0x8
     * viewModel, 0x10 full invalidate.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Root layout from slot 0, assigned in init because the superclass constructor does not take
     * it.
     */
    private val mboundView0: ConstraintLayout

    /**
     * mapBindings walks the inflated view tree and fills a 17-slot array; null means the layout
     * has no included bindings.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, mapBindings(bindingComponent, view, 17, null, sViewsWithIds)
    )

    init {
        // Bound views have their tags cleared once mapped, and setRootTag stores this binding on
        // the root view.
        inputText.tag = null
        roleAvatar.tag = null
        changeTypeIcon.tag = null
        clearIcon.tag = null
        sendIcon.tag = null
        mboundView0 = bindings[0] as ConstraintLayout
        mboundView0.tag = null
        roleTitle.tag = null
        barView.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidate bit 0x10, which every mask tested in executeBindings
            // contains (0x1F, 0x19, 0x1A, 0x1C), so the next pass runs every branch.
            mDirtyFlags = 0x10
        }
        requestRebind()
    }

    /**
     * True from any change until the next executeBindings clears the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // localFieldId is the slot passed to updateStateFlowRegistration: 0 is inputText, 1 is
        // tabBarHeight and 2 is chatState.
        when (localFieldId) {
            0 -> {
                return onChangeInputTextFlow(fieldId)
            }
            1 -> {
                return onChangeTabIndexFlow(fieldId)
            }
            2 -> {
                return onChangeChatStateFlow(fieldId)
            }
        }
        return false
    }

    private fun onChangeInputTextFlow(fieldId: Int): Boolean {
        // Only whole-value changes (BR._all) mark the binding dirty; any other field id returns
        // false and asks for no rebind.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    fun onChangeTabIndexFlow(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        return true
    }

    fun onChangeChatStateFlow(fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        return true
    }

    /**
     * Only BR.viewModel is known to this layout; for any other id false is returned so the caller
     * can tell the variable was not taken.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.viewModel == variableId) {
            setViewModel(variable as MainViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: MainViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1A and 0x1C, so a new view model re-registers all three
            // flows and refreshes every bound view, but not the text watcher or root setup.
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        var tabBarHeightInt = 0
        var chatRoleAvatar: String? = null
        var inputTextFlowValue: String? = null
        var chatRoleNull = false
        var chatRoleNotNull = false
        var chatRoleTitle: String? = null
        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel: MainViewModel? = this.viewModel
        if (dirtyFlags and 0x1FL != 0L) {
            if (dirtyFlags and 0x19L != 0L) {
                val inputTextFlow = viewModel?.inputText
                // Moves the slot-0 observer onto the current view model's flow, so later emissions
                // call onFieldChange with localFieldId 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, inputTextFlow)
                // read inputTextFlow.value
                inputTextFlowValue = inputTextFlow?.value
            }
            if (dirtyFlags and 0x1AL != 0L) {
                val tabBarHeightFlow = viewModel?.tabBarHeight
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tabBarHeightFlow)
                // read tabBarHeightFlow.value
                tabBarHeightInt = tabBarHeightFlow?.value ?: 0
            }
            if (dirtyFlags and 0x1CL != 0L) {
                val chatStateFlow = viewModel?.chatState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, chatStateFlow)
                // read chatStateFlow.value.chatRole
                val chatRole = chatStateFlow?.value?.chatRole
                // Without a role, avatar and title stay null, so the avatar loader and the title
                // text get null.
                if (chatRole != null) {
                    chatRoleAvatar = chatRole.avatar
                    chatRoleTitle = chatRole.title
                }
                // Without a chat role the input, clear and send views become INVISIBLE, keeping
                // their space, and the change-type arrow shows only while a role is set.
                chatRoleNull = chatRole == null
                chatRoleNotNull = chatRole != null
            }
        }
        if (dirtyFlags and 0x1CL != 0L) {
            // For example, with chatRole null this sets inputText to INVISIBLE and passes false to
            // setVisible for changeTypeIcon.
            this.inputText.visibility = if (chatRoleNull) View.INVISIBLE else View.VISIBLE
            BindingUtilsKt.loadRoundedImage(this.roleAvatar, chatRoleAvatar)
            BindingUtilsKt.setVisible(this.changeTypeIcon, chatRoleNotNull)
            this.clearIcon.visibility = if (chatRoleNull) View.INVISIBLE else View.VISIBLE
            this.sendIcon.visibility = if (chatRoleNull) View.INVISIBLE else View.VISIBLE
            TextViewBindingAdapter.setText(this.roleTitle, chatRoleTitle)
        }
        if (dirtyFlags and 0x19L != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // the value echoed back from inputTextChanged does not reset the cursor.
            TextViewBindingAdapter.setText(this.inputText, inputTextFlowValue)
        }
        if (dirtyFlags and 0x10L != 0L) {
            // The watcher is attached only on a full invalidate, as on the first bind, so it is
            // added once instead of on every text change.
            TextViewBindingAdapter.setTextWatcher(
                this.inputText,
                null,
                null,
                null,
                inputTextChanged
            )
            ViewAdapters.configureRootView(this.mboundView0, true, false)
        }
        if (dirtyFlags and 0x1AL != 0L) {
            // Runs for a tabBarHeight or viewModel change; with no view model the height becomes
            // 0.
            this.barView.updateLayoutParams {
                // tabBarHeight holds the tab-bar height in pixels (SetMainTabHeightJob); the bar
                // spacer takes it.
                height = tabBarHeightInt
            }
        }
    }

    companion object {
        /**
         * Maps ids of views that have no binding expressions to their slots 8 to 16 in the
         * bindings array.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.v_title, 8)
            put(R.id.cl, 9)
            put(R.id.abl, 10)
            put(R.id.ctl, 11)
            put(R.id.pv, 12)
            put(R.id.v_change_type, 13)
            put(R.id.rv, 14)
            put(R.id.iv_buy_vip, 15)
            put(R.id.sv, 16)
        }
    }
}

/*
 * Binds one chat message row to a ChatMessageItem and a MainViewModel, and drives an included time
 * layout through timeBinding. setChatMessage and setViewModel OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then shows the message text, picks the copy or the retry
 * button from the failed state, hands the item to the child binding and finally runs the child's
 * own pending bindings. Clicks go through generated OnClickListener instances whose ids 1 and 2
 * are routed by _internalCallbackOnClick to a clipboard copy or a resend. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all include the child, so parent and child stay in
 * step.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.chat.ChatMessageItem
import app.ui.util.BindingUtilsKt
import com.miravia.aiasst.generated.callback.OnClickListener
import com.miravia.aiasst.BR
import com.miravia.aiasst.R
import com.miravia.aiasst.main.MainViewModel

/**
 * Slot 4 holds the ChildItemBinding built from the include in sIncludes, and slot 0 is the root
 * layout.
 */
class ChatMessageTimeBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ChatMessageBaseBinding(
    bindingComponent, view,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
    bindings[4] as ChildItemBinding,
    bindings[1] as TextView
), OnClickListener.Listener {
    /**
     * Each listener calls back into this binding with its id, which _internalCallbackOnClick
     * dispatches on.
     */
    private val copyClick: OnClickListener
    private val retryClick: OnClickListener

    /**
     * -1 marks everything dirty before the first bind. Bits: 0x1 time binding, 0x2 chatMessage,
     * 0x4 viewModel, 0x8 full invalidate.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * mapBindings fills 5 slots, using sIncludes for the included time layout and no id-only
     * views.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, null)
    )

    init {
        copyButton.tag = null
        retryButton.tag = null
        // Registers timeBinding as contained by this binding, so the child's rebind requests are
        // handled through this one.
        setContainedBinding(timeBinding)
        (bindings[0] as ConstraintLayout).tag = null
        contentView.tag = null
        setRootTag(view)
        // Ids 2 and 1 must match the cases in _internalCallbackOnClick: 1 copies and 2 resends.
        retryClick = OnClickListener(this, 2)
        copyClick = OnClickListener(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is part of mask 0xA, so a full invalidate rebinds content and button
            // visibility; the child is invalidated too.
            mDirtyFlags = 0x8
        }
        timeBinding.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // The row counts as pending while either this binding or the included time binding has
        // work left.
        if (timeBinding.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                // Slot 0 is the included time binding; its whole-value changes mark bit 0x1.
                return onChangeChatTime(`object` as ChildItemBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeChatTime(chatTime: ChildItemBinding?, fieldId: Int): Boolean {
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        timeBinding.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Both chatMessage and viewModel belong to this layout; any other id returns false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.chatMessage == variableId) {
            setChatMessage(variable as ChatMessageItem?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as MainViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setChatMessage(chatMessage: ChatMessageItem?) {
        this.chatMessage = chatMessage
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(BR.chatMessage)
        requestRebind()
    }

    override fun setViewModel(viewModel: MainViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 0x4 is in no mask tested in executeBindings, so setting a view model alone
            // changes no view.
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(BR.viewModel)
        requestRebind()
    }

    override fun executeBindings() {
        var chatMessageMessageFailed = false
        var chatMessageMessageNotFailed = false
        var chatMessageMessageContent: String? = null
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val chatMessage: ChatMessageItem? = this.chatMessage
        // Mask 0xA is 0x2 or 0x8: the branch runs when chatMessage changed or after a full
        // invalidate.
        if (dirtyFlags and 0xAL != 0L) {
            val chatMessageMessage = chatMessage?.message
            // With no item or no message, content stays null and the text view is cleared.
            if (chatMessageMessage != null) {
                // read chatMessage.message.content
                chatMessageMessageContent = chatMessageMessage.content
                // read chatMessage.message.stateIsFailed
                chatMessageMessageFailed = chatMessageMessage.stateIsFailed
            }
            // A missing message counts as not failed, so the copy button shows and the retry icon
            // hides.
            chatMessageMessageNotFailed = !chatMessageMessageFailed
        }
        if (dirtyFlags and 0xAL != 0L) {
            BindingUtilsKt.setVisible(this.copyButton, chatMessageMessageNotFailed)
            BindingUtilsKt.setVisible(this.retryButton, chatMessageMessageFailed)
            // The whole item, not just its time, is handed to the child binding.
            this.timeBinding.setChildItem(chatMessage)
            TextViewBindingAdapter.setText(this.contentView, chatMessageMessageContent)
        }
        if (dirtyFlags and 0x8L != 0L) {
            // Listeners are set only on a full invalidate, since the callbacks read chatMessage
            // and viewModel at click time.
            this.copyButton.setOnClickListener(copyClick)
            this.retryButton.setOnClickListener(retryClick)
        }
        // Runs the child's pending bindings at the end of every pass, after it has received the
        // new item, so both layouts update together.
        ViewDataBinding.executeBindingsOn(timeBinding)
    }

    override fun _internalCallbackOnClick(callbackId: Int, view: View?) {
        when (callbackId) {
            1 -> {
                // copy the message content
                val chatMessage: ChatMessageItem? = this.chatMessage
                val viewModel: MainViewModel? = this.viewModel
                if (viewModel != null) {
                    val viewModelView = viewModel.appViewModel
                    // A null view model, appViewModel, item or message makes the copy do nothing.
                    if (viewModelView != null && chatMessage != null) {
                        val chatMessageMessage = chatMessage.message
                        if (chatMessageMessage != null) {
                            viewModelView.copyToClipboard(chatMessageMessage.content)
                        }
                    }
                }
            }
            2 -> {
                // send the failed message again
                val chatMessage: ChatMessageItem? = this.chatMessage
                val viewModel: MainViewModel? = this.viewModel
                if (viewModel != null) {
                    // With no view model nothing happens; with a view model but no bound
                    // chatMessage, the !! throws a NullPointerException.
                    viewModel.reSendChatMessage(chatMessage!!)
                }
            }
        }
    }

    companion object {
        /**
         * Five slots in all: the layout_chat_message_time include goes into slot 4 inside the root
         * at index 0.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(5).apply {
            setIncludes(
                0, arrayOf("layout_chat_message_time"),
                intArrayOf(4),
                intArrayOf(R.layout.layout_chat_message_time)
            )
        }
    }
}

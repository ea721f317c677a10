/*
 * Supplies the assistant-bubble row, view type 2, for ChatMessageAdapter. When a holder is
 * created, a binding is attached to its view and given the shared MainViewModel. Each later bind
 * looks that binding up again and hands it the ChatMessageItem.
 */
package app.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.databinding.UserHeaderBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class AssistantMessageProvider extends BaseItemProvider {

    public final MainViewModel viewModel;

    public AssistantMessageProvider(MainViewModel mainViewModel) {
        super();
        this.viewModel = mainViewModel;
    }

    @Override
    public final int getItemViewType() {
        // Must equal the type value that ChatMessageAdapter.getItemType reads from
        // ChatMessageItem.type, or assistant rows would not reach this provider.
        return 2;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_chat_assistant_message;
    }

    @Override
    public final void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        View itemView = holder.itemView;
        UserHeaderBinding binding = (UserHeaderBinding) DataBindingUtil.bind(itemView);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object data) {
        ChatMessageItem item = (ChatMessageItem) data;
        View itemView = helper.itemView;
        // getBinding finds the binding created in onViewHolderCreated; if the view has none, the
        // row is left as it is rather than failing.
        UserHeaderBinding binding = (UserHeaderBinding) DataBindingUtil.getBinding(itemView);
        if (binding != null) {
            View contentView = binding.contentView;
            // The content view is hidden before the item is bound.
            contentView.setVisibility(View.GONE);
            binding.setChatMessage(item);
        }

    }
}

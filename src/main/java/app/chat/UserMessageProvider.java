/*
 * Supplies the user-bubble row, view type 1, for ChatMessageAdapter. When a holder is created, a
 * binding is attached with the shared MainViewModel, and each bind sets the ChatMessageItem on it.
 * Unlike the assistant row, no view visibility is changed here.
 */
package app.chat;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.databinding.ChatMessageBaseBinding;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public final class UserMessageProvider extends BaseItemProvider {

    public final MainViewModel viewModel;

    public UserMessageProvider(MainViewModel mainViewModel) {
        super();
        this.viewModel = mainViewModel;
    }

    @Override
    public final int getItemViewType() {
        // Matches ChatMessageItem.type 1 as routed by ChatMessageAdapter.getItemType.
        return 1;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_chat_user_message;
    }

    @Override
    public final void onViewHolderCreated(BaseViewHolder holder, int viewType) {
        View itemView = holder.itemView;
        ChatMessageBaseBinding binding = (ChatMessageBaseBinding) DataBindingUtil.bind(itemView);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object data) {
        ChatMessageItem item = (ChatMessageItem) data;
        View itemView = helper.itemView;
        ChatMessageBaseBinding binding = (ChatMessageBaseBinding)DataBindingUtil.getBinding(itemView);
        // Skipped when the view carries no binding, so such a row keeps its previous content.
        if (binding != null) {
            binding.setChatMessage(item);
        }

    }
}

package app.chat;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.databinding.ChatMessageBaseBinding;

import provider.BindingItemProvider;

public final class UserMessageProvider extends BindingItemProvider {

    public final MainViewModel viewModel;

    public UserMessageProvider(MainViewModel mainViewModel) {
        super();
        this.viewModel = mainViewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_chat_user_message;
    }

    @Override
    public final void bindViewModel(BaseViewHolder holder) {
        View itemView = holder.itemView;
        int bindingId = ChatMessageBaseBinding.defaultBindingId;
        DataBinderMapperImpl mapper = androidx.databinding.d.a;
        // The item view is bound once against the user layout, and the shared view model is
        // attached to that binding.
        ChatMessageBaseBinding binding = (ChatMessageBaseBinding) androidx.databinding.d.a(ViewDataBinding.D(null), itemView, R.layout.item_chat_user_message);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        ChatMessageItem item = (ChatMessageItem) o;
        View itemView = helper.itemView;
        DataBinderMapperImpl mapper = androidx.databinding.d.a;
        // A view without a binding is skipped instead of failing.
        ChatMessageBaseBinding binding = (ChatMessageBaseBinding)ViewDataBinding.H(itemView);
        if (binding != null) {
            binding.setItem(item);
        }

    }
}

package app.chat;

import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import app.databinding.UserHeaderBinding;

import provider.BindingItemProvider;

public final class AssistantMessageProvider extends BindingItemProvider {

    public final MainViewModel viewModel;

    public AssistantMessageProvider(MainViewModel mainViewModel) {
        super();
        this.viewModel = mainViewModel;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_chat_assistant_message;
    }

    @Override
    public final void bindViewModel(BaseViewHolder holder) {
        View itemView = holder.itemView;
        int bindingId = UserHeaderBinding.defaultBindingId;
        DataBinderMapperImpl mapper = androidx.databinding.d.a;
        // Unlike the user provider, this one casts to UserHeaderBinding; the cast must match the
        // layout's generated binding class.
        UserHeaderBinding binding = (UserHeaderBinding) androidx.databinding.d.a(ViewDataBinding.D(null), itemView, R.layout.item_chat_assistant_message);
        binding.setViewModel(this.viewModel);
    }

    @Override
    public final void convert(BaseViewHolder helper, Object o) {
        ChatMessageItem item = (ChatMessageItem) o;
        View itemView = helper.itemView;
        DataBinderMapperImpl mapper = androidx.databinding.d.a;
        // The existing binding is fetched again; a view that has no binding is left as is.
        UserHeaderBinding binding = (UserHeaderBinding) ViewDataBinding.H(itemView);
        if (binding != null) {
            View contentView = binding.tvContent;
            // 8 is View.GONE, so the content view is hidden before the item is bound.
            contentView.setVisibility(8);
            binding.setItem(item);
        }

    }
}

package app.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatRole;

import app.databinding.ChatRoleBaseBinding;

import java.util.List;

import adapter.DispatchClickListener;

public final class RoleAdapter extends BaseQuickAdapter<ChatRole, BaseDataBindingHolder<ChatRoleBaseBinding>> {

    public final RoleSheet listener;

    public RoleAdapter(RoleSheet listener, List<ChatRole> list) {
        super(R.layout.item_chat_assistant_type, list);
        this.listener = listener;
    }

    @Override
    protected final void convert(BaseDataBindingHolder baseHolder, ChatRole o) {
        BaseDataBindingHolder holder = (BaseDataBindingHolder) baseHolder;
        ChatRole role = (ChatRole) o;
        ChatRoleBaseBinding binding = (ChatRoleBaseBinding) (holder.getDataBinding());
        if (binding != null) {
            binding.setChatRole(role);
            DispatchClickListener roleClickListener = new DispatchClickListener(listener, 2, role);
            // Each row gets a fresh listener that carries its role, which is dispatched to the
            // sheet with code 2.
            binding.getRoot().setOnClickListener(roleClickListener);
        }
    }
}

package app.chat;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatRole;

import app.databinding.ChatRoleBaseBinding;

import java.util.List;

import adapter.DispatchClickListener;
import adapter.QuickAdapter;

public final class RoleAdapter extends QuickAdapter {

    public final RoleSheet listener;

    public RoleAdapter(RoleSheet listener, List<ChatRole> list) {
        super(R.layout.item_chat_assistant_type, list);
        this.listener = listener;
    }

    @Override
    public final void convert(BaseViewHolder baseHolder, Object o) {
        BaseDataBindingHolder holder = (BaseDataBindingHolder) baseHolder;
        ChatRole role = (ChatRole) o;
        ChatRoleBaseBinding binding = (ChatRoleBaseBinding) (holder.getDataBinding());
        if (binding != null) {
            binding.setRole(role);
            DispatchClickListener roleClickListener = new DispatchClickListener(listener, 2, role);
            // Each row gets a fresh listener that carries its role, which is dispatched to the
            // sheet with code 2.
            binding.q.setOnClickListener(roleClickListener);
        }
    }
}

/*
 * Adapter for RoleSheet's list of chat roles. Each row binds its ChatRole into the layout and gets
 * a click listener that carries that role back to the sheet.
 */
package app.chat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.ChatRole;

import app.databinding.ChatRoleBaseBinding;

import java.util.List;

import adapter.DispatchClickListener;

public final class RoleAdapter extends BaseQuickAdapter<ChatRole, BaseDataBindingHolder<ChatRoleBaseBinding>> {

    public final RoleSheet sheet;

    public RoleAdapter(RoleSheet sheet, List<ChatRole> list) {
        super(R.layout.item_chat_assistant_type, list);
        this.sheet = sheet;
    }

    @Override
    protected final void convert(BaseDataBindingHolder<ChatRoleBaseBinding> holder, ChatRole role) {
        ChatRoleBaseBinding binding = holder.getDataBinding();
        // Rows whose view has no data binding are left unchanged.
        if (binding != null) {
            binding.setChatRole(role);
            // A new listener is made on each bind so that a click carries the role now shown, not
            // the one a recycled row showed before.
            DispatchClickListener roleClickListener = new DispatchClickListener(sheet, 2, role);
            binding.getRoot().setOnClickListener(roleClickListener);
        }
    }
}

/*
 * Lazy initializer for RoleSheet's view binding. On first access it inflates the role list layout
 * with the sheet's context, detached from any parent, and returns the binding, which kotlin.Lazy
 * then caches for later reads.
 */
package app.chat;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.miravia.aiasst.R;

import app.databinding.TriangleListBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingLazyInit extends Lambda implements Function0 {
    public final RoleSheet owner;

    public BindingLazyInit(RoleSheet owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        LayoutInflater inflater = LayoutInflater.from(this.owner.context);
        TriangleListBinding binding = (TriangleListBinding) DataBindingUtil.inflate(inflater, R.layout.pw_chat_assistant_type, null,
                false, null);
        return binding;
    }
}

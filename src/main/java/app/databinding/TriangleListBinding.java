/*
 * Abstract binding for the popup layout. It exposes the triangle image and the RecyclerView, and
 * builds bindings by inflating R.layout.pw_chat_assistant_type or by attaching to a view that
 * already holds it. The constructor takes the triangle before the list, the reverse of the field
 * order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.miravia.aiasst.R;

public abstract class TriangleListBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final RecyclerView rv;
    public final ImageView ivTriangle;

    public TriangleListBinding(Object bindingComponent, View root, ImageView ivTriangle, RecyclerView rv) {
        // This layout tracks no observable local fields.
        super(bindingComponent, root, 0);
        this.ivTriangle = ivTriangle;
        this.rv = rv;
    }

    @NonNull
    public static TriangleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.pw_chat_assistant_type, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TriangleListBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pw_chat_assistant_type, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TriangleListBinding bind(@NonNull View view) {
        return (TriangleListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pw_chat_assistant_type);
    }
}

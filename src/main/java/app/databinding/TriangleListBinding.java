package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for a popup that has a triangle pointer and a list. No fields are observed.
 */
public abstract class TriangleListBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    public final RecyclerView rv;
    public final ImageView ivTriangle;

    public TriangleListBinding(Object obj, View view, ImageView imageView, RecyclerView recyclerView) {
        // 0 observable local fields.
        super(obj, 0, view);
        this.ivTriangle = imageView;
        this.rv = recyclerView;
    }
}

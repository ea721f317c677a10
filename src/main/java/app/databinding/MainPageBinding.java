package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivavik.fast.view.FastTextView;
import com.mivavik.fast.view.rounded.RoundedImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.view.LoadStateView;

/**
 * Base for the main page layout, with the views that subclasses pass in by slot.
 */
public abstract class MainPageBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    /**
     * This is set through setViewModel. The layout code reads it on rebind.
     */
    public MainViewModel viewModel;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText editText;
    public final RoundedImageView roundedImageView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final TextureView textureView;
    public final RecyclerView recyclerView;
    public final LoadStateView loadStateView;
    public final FastTextView fastTextView;
    public final View firstView;
    public final View secondView;

    public MainPageBinding(Object obj, View view, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, EditText editText, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextureView textureView, RecyclerView recyclerView, LoadStateView loadStateView, FastTextView fastTextView, View view2, View view3) {
        // 3 local fields are reserved for observables, so a subclass registers at most field ids 0
        // to 2.
        super(obj, view, 3);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.editText = editText;
        this.roundedImageView = roundedImageView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textureView = textureView;
        this.recyclerView = recyclerView;
        this.loadStateView = loadStateView;
        this.fastTextView = fastTextView;
        // view2 and view3 are stored as firstView and secondView, in the order they come in.
        this.firstView = view2;
        this.secondView = view3;
    }

    /**
     * Subclasses store the model, mark their dirty bit and request a rebind.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_home, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MainPageBinding bind(@NonNull View view) {
        return (MainPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_main_home);
    }
}

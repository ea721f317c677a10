/*
 * Abstract binding for the home layout. It holds typed references to the app bar, input field,
 * action icons, texture view, message list, load-state view and role header, plus the
 * MainViewModel the layout binds against. Instances come from inflating
 * R.layout.fragment_main_home or from binding a view that already holds it. A concrete subclass
 * implements setViewModel and the binding pass.
 */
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

public abstract class MainPageBinding extends ViewDataBinding {
    public static final int defaultBindingId = 0;
    /**
     * Not final and not assigned here, so it stays null until something assigns it.
     */
    public MainViewModel viewModel;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final EditText inputText;
    public final RoundedImageView roleAvatar;
    public final ImageView buyVipIcon;
    public final ImageView changeTypeIcon;
    public final ImageView clearIcon;
    public final ImageView sendIcon;
    public final TextureView textureView;
    public final RecyclerView recyclerView;
    public final LoadStateView loadStateView;
    public final FastTextView roleTitle;
    public final View changeTypeView;
    public final View barView;

    public MainPageBinding(Object bindingComponent, View root, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, EditText inputText, RoundedImageView roleAvatar, ImageView buyVipIcon, ImageView changeTypeIcon, ImageView clearIcon, ImageView sendIcon, TextureView textureView, RecyclerView recyclerView, LoadStateView loadStateView, FastTextView roleTitle, View changeTypeView, View barView) {
        // 3 tells ViewDataBinding how many observable local fields this layout can track.
        super(bindingComponent, root, 3);
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.inputText = inputText;
        this.roleAvatar = roleAvatar;
        this.buyVipIcon = buyVipIcon;
        this.changeTypeIcon = changeTypeIcon;
        this.clearIcon = clearIcon;
        this.sendIcon = sendIcon;
        this.textureView = textureView;
        this.recyclerView = recyclerView;
        this.loadStateView = loadStateView;
        this.roleTitle = roleTitle;
        this.changeTypeView = changeTypeView;
        this.barView = barView;
    }

    /**
     * Left to the concrete binding. The setters in UserProfileBinding show the pattern: store the
     * model, set a dirty bit, notify, then request a rebind.
     */
    public abstract void setViewModel(MainViewModel mainViewModel);

    @NonNull
    public static MainPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout params.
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

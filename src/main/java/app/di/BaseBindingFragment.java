package app.di;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.u0_2;

import com.miravia.aiasst.BaseFragment;

import app.analytics.Analytics;
import app.dialog.ClickListener;

/**
 * Fragment base that inflates its data binding and wires optional back, click and tracking
 * behaviour through overridable hooks.
 */
public abstract class BaseBindingFragment<Binding extends ViewDataBinding> extends BaseFragment<Binding> {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    public boolean shouldFinishAffinityOnBack() {
        return false;
    }

    public View getClickableView() {
        return null;
    }

    public int getLoadingStyle() {
        return 0;
    }

    @Override
    public final View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        t9.i_2.f(layoutInflater, "inflater");
        ViewDataBinding createBinding = createBinding(layoutInflater, viewGroup);
        t9.i_2.f(createBinding, "<set-?>");
        // The binding has to be stored before getBinding is called on the next line.
        this.binding = createBinding;
        Binding binding = getBinding();
        // Binds to the view lifecycle owner, so observers stop when the view is destroyed rather
        // than the fragment.
        binding.Q(z());
        View view = binding.q;
        return view;
    }

    @Override
    public void Y(View view, Bundle bundle) {
        t9.i_2.f(view, "view");
        super.Y(view, bundle);
        if (shouldFinishAffinityOnBack()) {
            ComponentActivity activity = b0();
            u0_2 lifecycleOwner = z();
            // Enabled immediately; it is tied to the view lifecycle, so it is removed with the
            // view.
            androidx.activity.j_2 backCallback = new androidx.activity.j_2(true) {
                @Override
                public final void a() {
                    // Back closes every activity in the task instead of popping the fragment.
                    BaseBindingFragment.this.b0().finishAffinity();
                }
            };
            activity.h.a(lifecycleOwner, backCallback);
        }
        View clickableView = getClickableView();
        if (clickableView != null) {
            clickableView.setOnClickListener(new ClickListener(5, this));
        }
        // Reports the loading style, which is 0 unless a subclass overrides it.
        Analytics.track(getLoadingStyle(), 0);
    }

    @Override
    public final void onHostDestroyed() {
        // Passes true to the object for this fragment when the host is destroyed.
        q4.b_2.p(this).c(true);
    }
}

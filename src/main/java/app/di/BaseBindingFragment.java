/*
 * Base for data-binding screens. It inflates the binding through createBinding and ties it to the
 * view lifecycle, then applies three optional hooks that subclasses override: finishing the task
 * on back, a click target, and a page id for analytics. onHostDestroyed turns the nav controller's
 * back handling on again.
 */
package app.di;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import com.miravia.aiasst.BaseFragment;

import app.report.Analytics;
import app.dialog.ClickListener;

public abstract class BaseBindingFragment<Binding extends ViewDataBinding> extends BaseFragment<Binding> {
    /**
     * When true, onViewCreated registers a back callback that finishes this activity and the
     * activities below it in the task.
     */
    public boolean shouldFinishAffinityOnBack() {
        return false;
    }

    /**
     * Null by default, which skips the click listener.
     */
    public View getClickableView() {
        return null;
    }

    public int getPageId() {
        return 0;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ViewDataBinding created = createBinding(layoutInflater, viewGroup);
        Intrinsics.checkNotNullParameter(created, "<set-?>");
        this.binding = (Binding) created;
        Binding binding = getBinding();
        // Using the view lifecycle owner rather than the fragment stops bound LiveData updates
        // once the view is destroyed, even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        if (shouldFinishAffinityOnBack()) {
            ComponentActivity activity = requireActivity();
            LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
            // Enabled from the start and registered with the view lifecycle owner, so the
            // dispatcher drops it when the view is destroyed.
            OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    BaseBindingFragment.this.requireActivity().finishAffinity();
                }
            };
            activity.getOnBackPressedDispatcher().addCallback(lifecycleOwner, backCallback);
        }
        View clickableView = getClickableView();
        if (clickableView != null) {
            clickableView.setOnClickListener(new ClickListener(5, this));
        }
        // Reports the page id, which is 0 (nothing is sent) unless a subclass overrides it.
        Analytics.reportPageView(getPageId(), 0);
    }

    @Override
    public final void onHostDestroyed() {
        // Lets this fragment's nav controller handle back presses again.
        NavHostFragment.findNavController(this).enableOnBackPressed(true);
    }
}

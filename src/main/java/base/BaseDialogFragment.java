package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import app.dialog.BaseBottomDialogFragment;
import app.dialog.DialogConfig;
import app.dialog.DialogViewHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the app's dialogs: the content comes from a binding instead of a layout id, the window
 * is set up by BaseBottomDialogFragment from createDialogConfig().
 */
public abstract class BaseDialogFragment extends BaseBottomDialogFragment {
    private ViewBinding binding;

    public abstract ViewBinding createBinding(LayoutInflater inflater);

    public abstract DialogConfig createDialogConfig();

    /**
     * Unused: the content view is inflated by createBinding.
     */
    @Override
    public final int getContentLayoutId() {
        return 0;
    }

    @Override
    public final DialogConfig getDialogConfig() {
        // createDialogConfig runs on every call, so it must not rely on running once.
        return createDialogConfig();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Replaced on each onCreateView, so a recreated view gets its own binding.
        this.binding = createBinding(inflater);
        // Data bindings observe LiveData only with a lifecycle owner. The view's owner stops them
        // when the view is destroyed, while the fragment itself may live on.
        if (this.binding instanceof ViewDataBinding) {
            ((ViewDataBinding) this.binding).setLifecycleOwner(getViewLifecycleOwner());
        }
        DialogViewHelper helper = (DialogViewHelper) this.helper$delegate.getValue();
        return helper.createView(this, inflater, this.binding.getRoot(), container);
    }

    /**
     * Valid from onCreateView on; calling it earlier throws.
     */
    public final ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding != null) {
            return binding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Not reached: the call above always throws.
        throw null;
    }

    /**
     * Dismisses the dialog; allowStateLoss also works after the state was saved. fromOnDismiss is
     * accepted for the callers' sake and not used.
     */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismiss() throws IllegalStateException after the state was saved;
        // dismissAllowingStateLoss does not.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}

/*
 * Base for chat fragments that joins Hilt injection by hand. It wraps the fragment's context in a
 * component-aware ContextWrapper and builds the fragment component lazily. Injection runs once,
 * from whichever onAttach overload is called first. getContext hands out the wrapper so later
 * lookups see the component, and layout inflaters are cloned onto a wrapper of the same kind. The
 * state shared by these methods is contextWrapper, the lazily built componentManager and the
 * injected flag.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.miravia.aiasst.main.BaseMainSubFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltChatFragment<Binding extends ViewDataBinding> extends BaseMainSubFragment<Binding> implements GeneratedComponentManager<Object> {

    /**
     * Created once, on first attach or first getContext, and reused; a second attach from a
     * different activity fails the check in onAttach(Activity).
     */
    public ContextWrapper contextWrapper;
    public boolean allowNullContext;
    /**
     * Volatile and paired with componentLock for double-checked creation in generatedComponent, so
     * concurrent callers share one FragmentComponentManager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Guards injection so that the two onAttach overloads, which may both be called, inject only
     * once.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory parentFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the inherited factory with Hilt's fragment factory so that view models requested
        // from this fragment can be created through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, parentFactory);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach is accepted only when it belongs to the activity
        // now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) this.generatedComponent();
            MainHomeFragment fragment = (MainHomeFragment) this;
            injector.inject();
        }

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ChatFragmentInjector injector = (ChatFragmentInjector) this.generatedComponent();
            MainHomeFragment fragment = (MainHomeFragment) this;
            injector.inject();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a Hilt context wrapper so that views inflated for this
        // fragment resolve through its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // Read once, together with the wrapper; when true, getContext keeps returning the
            // wrapper even after the base context is gone.
            this.allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a base context, null is returned unless allowNullContext was set in
        // ensureContextWrapper.
        if (super.getContext() == null && !this.allowNullContext) {
            return null;
        }
        this.ensureContextWrapper();
        return this.contextWrapper;
    }
}

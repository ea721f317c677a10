/*
 * Wires Hilt injection into a data-binding fragment. On attach it builds a context wrapper tied to
 * the fragment component, then, on the first attach only, casts the lazily created component to
 * HiltInjector and calls inject. getContext returns that wrapper instead of the host context, and
 * onGetLayoutInflater clones the inflater over a similar wrapper so inflated views see the same
 * component. The component manager is created once under componentLock, and the injected flag
 * keeps the two onAttach overloads from injecting twice.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<Binding extends ViewDataBinding>
        extends BaseBindingFragment<Binding> implements GeneratedComponentManager<Object> {

    /**
     * Built by ensureContext around the host context; stays null until the first attach.
     */
    public ContextWrapper fragmentContext;

    /**
     * Set by ensureContext from the host context; when true, getContext skips the early null
     * return.
     */
    public boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null test in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set before inject runs, so injection happens at most once across both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // With no base context and the getContext fix not disabled, no wrapper is built yet.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void ensureContext() {
        // The wrapper is built only once, and the getContext fix flag is recorded alongside it.
        if (fragmentContext == null) {
            fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings but swaps in a context tied to this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            // The cast needs the component to implement HiltInjector, otherwise it throws
            // ClassCastException.
            HiltInjector injector = (HiltInjector) generatedComponent();
            injector.inject();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContext = this.fragmentContext;
        // A first attach passes because fragmentContext is still null; a later attach must target
        // the activity the wrapper was built for.
        Preconditions
                .checkState(
                fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            HiltInjector injector = (HiltInjector) generatedComponent();
            injector.inject();
        }
    }
}

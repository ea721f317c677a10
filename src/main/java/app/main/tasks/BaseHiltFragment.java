/*
 * Adds Hilt dependency injection to a data-binding fragment. The fragment creates its own
 * component lazily, wraps the host context and the layout inflater so that lookups resolve through
 * that component, and injects itself on the first attach. getContext, onGetLayoutInflater and both
 * onAttach overloads share the contextWrapper, allowNullContext, componentManager and injected
 * fields. The wrapper is built from super.getContext, so it is normally first created in onAttach,
 * after the superclass has attached.
 */
package app.main.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;

import com.miravia.aiasst.main.MainFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseHiltFragment<Binding extends ViewDataBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a manager that is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    /**
     * Set on the first attach through either onAttach overload, so injection runs once even if
     * both overloads fire.
     */
    public boolean injected = false;
    /**
     * Captured together with the wrapper and read by getContext to decide whether a null base
     * context may still be wrapped.
     */
    public boolean allowNullContext = false;

    /**
     * Builds the wrapper only once, so later calls reuse it. allowNullContext is set at the same
     * moment, so both fields always change together.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models come from the returned factory, with the superclass factory as its
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the get-context fix is disabled.
        if (super.getContext() == null && !this.allowNullContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the check inside the lock stops two threads that both saw null
        // from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the fragment's wrapped context rather
        // than the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if an existing wrapper belongs to a different activity, which happens when a
        // retained fragment is attached to a new activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        MainFragmentInjector injector = (MainFragmentInjector) generatedComponent();
        MainFragment fragment = (MainFragment) this;
        injector.inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // A second attach only refreshes the wrapper and skips injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        MainFragmentInjector injector = (MainFragmentInjector) generatedComponent();
        MainFragment fragment = (MainFragment) this;
        injector.inject();
    }
}

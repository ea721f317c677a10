/*
 * Base for data-binding fragments that take part in Hilt injection. On attach it wraps the
 * fragment's context in a component-aware wrapper. Once per instance, it casts its lazily built
 * component to FragmentInjector and calls onReadyForInjection. The same wrapper is returned by
 * getContext and used for inflated views, and view models come from the Hilt factory. The
 * component manager is created once under componentLock, and the injected flag stops the two
 * onAttach overloads from injecting twice.
 */
package app.vip.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseBindingFragment;

import com.miravia.aiasst.vip.VipFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragmentBase<Binding extends ViewDataBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManager<Object> {
    /**
     * Created on the first attach, or on the first getContext call that has a base context, and
     * kept from then on.
     */
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    /**
     * volatile so that the double-checked creation in generatedComponent hands a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // A second attach is allowed only to the activity the existing wrapper was built on; any
        // other activity makes checkState throw IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Set before injecting, so re-entry or the other onAttach overload skips injection.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Only a VipFragment may be injected through this base.
            VipFragment fragment = (VipFragment) this;
            injector.onReadyForInjection();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.generatedComponent();
            // Only a VipFragment may be injected through this base.
            VipFragment fragment = (VipFragment) this;
            injector.onReadyForInjection();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment's context wrapper, so they can reach the fragment
        // component and not just the activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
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
            // Cached so that getContext() can still return the wrapper when the base context is null.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With a null base context this returns null, unless the fix is disabled, in which case
        // the cached wrapper is returned.
        if (super.getContext() != null || this.disableGetContextFix) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }
}

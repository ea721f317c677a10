package app.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.j0_2;

import com.miravia.aiasst.login.LoginFragment;

import component.ComponentSupplier;

import contextcheck.HiltContextCheck;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.android.internal.managers.f_2;

import app.di.BaseBindingFragment;
import app.di.Preconditions;

import viewmodelfactory.ViewModelFactoryProvider;

/**
 * Injection runs once per instance, on whichever attach callback arrives first.
 */
public abstract class HiltBaseFragment<Binding extends ViewDataBinding>
        extends BaseBindingFragment<Binding> implements ComponentSupplier {

    public ViewComponentManager$FragmentContextWrapper fragmentContext;

    public boolean contextChecked;

    public volatile f_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Context s() {
        // With no base context and no earlier positive check, no wrapper is built yet.
        if (super.s() == null && !contextChecked) {
            return null;
        }
        ensureContext();
        return fragmentContext;
    }

    public final void ensureContext() {
        // The wrapper is built only once, and the check result is recorded alongside it.
        if (fragmentContext == null) {
            fragmentContext = new ViewComponentManager$FragmentContextWrapper(super.s(), this);
            contextChecked = HiltContextCheck.check(super.s());
        }
    }

    @Override
    public final j0_2.b_2 p() {
        return ViewModelFactoryProvider.forFragment(this, super.p());
    }

    @Override
    public final Object component() {
        // Double-checked locking; componentManager is volatile, so other threads see it fully
        // built.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new f_2(this);
                }
            }
        }
        return componentManager.f();
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater inflater = super.R(savedInstanceState);
        // Views inflated by this fragment get a context wrapper tied to it.
        return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
    }

    @Override
    public final void M(Context context) {
        super.M(context);
        ensureContext();
        // The injected flag keeps the two attach paths from injecting twice.
        if (!injected) {
            injected = true;
            HiltInjector injector = (HiltInjector) component();
            // The cast fails unless this fragment is a LoginFragment.
            LoginFragment fragment = (LoginFragment) this;
            injector.inject();
        }
    }

    @Override
    public final void L(Activity activity) {
        D = true;
        ViewComponentManager$FragmentContextWrapper fragmentContext = this.fragmentContext;
        // Attaching to a different activity is rejected, because the existing wrapper belongs to
        // the first one.
        Preconditions
                .checkState(
                fragmentContext == null || f_2.b(fragmentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContext();
        if (!injected) {
            injected = true;
            HiltInjector injector = (HiltInjector) component();
            // The cast fails unless this fragment is a LoginFragment.
            LoginFragment fragment = (LoginFragment) this;
            injector.inject();
        }
    }
}

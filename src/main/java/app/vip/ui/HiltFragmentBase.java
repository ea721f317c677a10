package app.vip.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.j0_2;

import app.di.BaseBindingFragment;

import com.miravia.aiasst.vip.VipFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt fragment base that wraps the context and runs injection exactly once, on whichever attach
 * callback arrives first.
 */
public abstract class HiltFragmentBase<Binding extends ViewDataBinding> extends BaseBindingFragment<Binding> implements e9.b_2 {
    public ViewComponentManager$FragmentContextWrapper contextWrapper;
    public boolean contextReady;
    public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void L(Activity activity) {
        super.L(activity);
        ViewComponentManager$FragmentContextWrapper wrapper = this.contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one; this check throws instead of reusing it.
        b8.z_2.x(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach paths can run; the flag keeps injection to one call.
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.f();
            // Only a VipFragment may be injected through this base.
            VipFragment fragment = (VipFragment) this;
            injector.onReadyForInjection();
        }
    }

    @Override
    public final void M(Context context) {
        super.M(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            FragmentInjector injector = (FragmentInjector) this.f();
            // Only a VipFragment may be injected through this base.
            VipFragment fragment = (VipFragment) this;
            injector.onReadyForInjection();
        }
    }

    @Override
    public final LayoutInflater R(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.R(savedInstanceState);
        // Views inflated by this fragment get the wrapped context so they can reach the fragment's
        // component.
        return layoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object f() {
        // Double-checked creation: the volatile field and the lock ensure only one component
        // manager is built.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.f_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.s();
            this.contextWrapper = new ViewComponentManager$FragmentContextWrapper(context, this);
            // Cached so that s() can still return the wrapper when the base context is null.
            this.contextReady = a9.a_2.a(super.s());
        }
    }

    @Override
    public final j0_2.b_2 p() {
        return c9.a_2.a(this, super.p());
    }

    @Override
    public final Context s() {
        // Returns null only before attach, when there is no base context and none was recorded.
        if (super.s() != null || this.contextReady) {
            this.ensureContextWrapper();
            return this.contextWrapper;
        } else {
            return null;
        }
    }
}

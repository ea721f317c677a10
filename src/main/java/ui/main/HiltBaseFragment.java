/*
 * Base fragment that plugs Hilt injection into the attach lifecycle of BaseMainSubFragment. On
 * attach it wraps the host context through FragmentComponentManager, then casts the lazily built
 * component to ComponentInjector and calls inject(), guarded so this runs once per instance.
 * getContext and the layout inflater hand out the wrapped context, and the default view model
 * factory is passed through Hilt's fragment factory. The component manager is created once under
 * componentLock and shared by all later generatedComponent() calls.
 */
package ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import com.miravia.aiasst.main.BaseMainSubFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment<Binding extends ViewDataBinding> extends BaseMainSubFragment<Binding> implements GeneratedComponentManager<Object> {
   public android.content.ContextWrapper contextWrapper;
   /**
    * Volatile so a manager published by one thread is fully visible to others in the unlocked null
    * check of generatedComponent().
    */
   public volatile FragmentComponentManager componentManager;
   public boolean allowNullContext;
   public final Object componentLock;
   public boolean injected;

   public HiltBaseFragment() {
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A fragment reattached to a different activity would keep a wrapper bound to the old one,
      // so the state check throws; the first attach (wrapper still null) always passes.
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );

      this.ensureContextWrapper();
      // The flag is set before inject() so whichever onAttach overload runs first injects and the
      // other one skips it.
      if (!this.injected) {
         this.injected = true;
         ((ComponentInjector)this.generatedComponent()).inject();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((ComponentInjector)this.generatedComponent()).inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning with the wrapped context makes views inflated by this fragment see the Hilt
      // context instead of the plain host context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked creation of the component manager.
      if (this.componentManager == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // creating a manager.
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
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Computed once, together with the wrapper, and read afterwards by getContext().
         this.allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wrapping the inherited factory lets view models requested from this fragment go through
      // Hilt's factory.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // With no host context, null is returned unless allowNullContext is set; then the existing
      // wrapper, or a newly made one, is returned instead.
      if (super.getContext() == null && !this.allowNullContext) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }
}

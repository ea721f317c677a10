package com.miravia.aiasst.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.di.BaseBindingFragment;
import app.webview.WebViewFragmentInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base of the web view page (WebViewFragment), a twin of the other Hilt fragment bases: it
 * wraps the fragment's Context so injected components resolve against this fragment, and injects
 * once per instance through WebViewFragmentInjector.
 */
public abstract class BaseWebViewFragment<Binding extends ViewDataBinding> extends BaseBindingFragment<Binding> implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   /**
    * Taken from isFragmentGetContextFixDisabled; when true, getContext returns the wrapper even
    * after detach.
    */
   public boolean allowNullContext;
   public final Object componentLock = new Object();
   /**
    * Never reset, so a later attach of this instance does not inject again.
    */
   public boolean injected = false;

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A retained fragment re-attached to another activity would keep a wrapper of the old one.
      Preconditions.checkState(
         contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   /** Both attach callbacks may run for one attach; the flag keeps the injection to one. */
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((WebViewFragmentInjector) this.generatedComponent()).inject();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment get a context that resolves against the fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      // Checked again under the lock; volatile makes another thread's finished manager visible to
      // the first check.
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
      // Built from the first attached context only; later attaches reuse it, hence the check in
      // onAttach(Activity).
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory wraps the default one so this fragment's view models can be injected.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final Context getContext() {
      // Detached: null, as Fragment.getContext would give, unless allowNullContext was set at
      // first attach.
      if (super.getContext() == null && !this.allowNullContext) {
         return null;
      }
      this.ensureContextWrapper();
      // Callers always get the wrapper, never the raw attached context.
      return this.contextWrapper;
   }
}

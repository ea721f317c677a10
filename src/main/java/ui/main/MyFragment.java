/*
 * Tab page of the main screen that shows the user center. It inflates the layout with data
 * binding, giving it the MainViewModel held by the parent fragment and the shared view model. It
 * then hands six views to two listener classes, each with an action code from 0 to 2. The
 * parent-scoped view model is resolved lazily, so the parent fragment is first needed when
 * createBinding reads it. On every resume the user info is refreshed.
 */
package ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.databinding.UserCenterBinding;

import com.miravia.aiasst.R;
import com.miravia.aiasst.main.MainViewModel;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.FragmentViewModelLazyKt;

public final class MyFragment extends HiltBaseFragment<UserCenterBinding> {
   /**
    * Static and never changed; nothing reads it.
    */
   public static final int tabIndex = 0;
   /**
    * Created on the first getValue(), with the store, extras and factory taken from the parent
    * fragment, so the instance is shared with anything else using that store.
    */
   public final ViewModelLazy viewModel;
   /**
    * Returned by getTabId().
    */
   public final int tabId = 4;

   public MyFragment() {
      Function0 parentFragmentProvider = new Function0() {
         @Override
         public Object invoke() {
            // requireParentFragment() throws when there is no parent, so this must only run once
            // the fragment is attached under one.
            return MyFragment.this.requireParentFragment();
         }
      };
      // The owner is looked up once and cached; NONE mode adds no locking, so the first lookup
      // must not race across threads.
      Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new Function0() {
         @Override
         public Object invoke() {
            return (ViewModelStoreOwner) parentFragmentProvider.invoke();
         }
      });
      this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
         this,
         Reflection.getOrCreateKotlinClass(MainViewModel.class),
         new Function0() {
            @Override
            public Object invoke() {
               // Taking the parent's store, not this fragment's, is what makes the view model
               // outlive this page and be shared with the parent.
               ViewModelStore store = ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
               Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
               return store;
            }
         },
         new Function0() {
            @Override
            public Object invoke() {
               ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
               // An owner that offers no default creation extras, or returns null for them, falls
               // back to CreationExtras.Empty.
               boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
               CreationExtras extras = null;
               HasDefaultViewModelProviderFactory factoryOwner;
               if (hasFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               if (factoryOwner != null) {
                  extras = factoryOwner.getDefaultViewModelCreationExtras();
               }

               return extras == null ? CreationExtras.Empty.INSTANCE : extras;
            }
         },
         new Function0() {
            @Override
            public Object invoke() {
               ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
               HasDefaultViewModelProviderFactory factoryOwner;
               if (owner instanceof HasDefaultViewModelProviderFactory) {
                  factoryOwner = (HasDefaultViewModelProviderFactory) owner;
               } else {
                  factoryOwner = null;
               }

               ViewModelProvider.Factory factory;
               // The parent's default factory is preferred; if the parent has none, this
               // fragment's own Hilt-wrapped factory is used.
               if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
                  factory = MyFragment.this.getDefaultViewModelProviderFactory();
               }

               Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
               return factory;
            }
         });
   }

   @Override
   public final int getTabId() {
      return this.tabId;
   }

   @Override
   public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the caller attaches the returned root to the container
      // itself.
      UserCenterBinding userCenterBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main_my, container, false);
      Intrinsics.checkNotNullExpressionValue(userCenterBinding, "inflate(inflater, container, false)");
      // Reading the lazy here creates or fetches the parent-scoped view model, so binding needs
      // the parent fragment to be present.
      userCenterBinding.setViewModel((MainViewModel)this.viewModel.getValue());
      userCenterBinding.setUserViewModel(this.getSharedViewModel());
      return userCenterBinding;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      // After super returns, getBinding() is read six times to wire clicks: codes 0, 1 and 2 of
      // MyPageClickListener go to vLogin, tvPrivacyPolicy and tvAboutUs; those of
      // MyPageActionClickListener go to ivBuyVip, tvServiceTerms and tvCheckUpdates.
      super.onViewCreated(view, savedInstanceState);
      (this.getBinding()).vLogin.setOnClickListener(new MyPageClickListener(this, 0));
      (this.getBinding()).ivBuyVip.setOnClickListener(new MyPageActionClickListener(this, 0));
      (this.getBinding()).tvPrivacyPolicy.setOnClickListener(new MyPageClickListener(this, 1));
      (this.getBinding()).tvServiceTerms.setOnClickListener(new MyPageActionClickListener(this, 1));
      (this.getBinding()).tvAboutUs.setOnClickListener(new MyPageClickListener(this, 2));
      (this.getBinding()).tvCheckUpdates.setOnClickListener(new MyPageActionClickListener(this, 2));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Runs on each resume, not only on first view creation, so returning from login or profile
      // screens shows fresh data.
      this.getSharedViewModel().refreshUserInfo();
   }
}

/*
 * Hosts the main screen: a ViewPager2 whose pages are built per MainTab, and a tab bar whose
 * measured height goes to MainViewModel. The constructor wires the view model lazily.
 * FragmentOwnerProvider feeds a Lazy owner, which is this fragment, and the store, extras and
 * factory providers all share that one Lazy, so MainViewModel lives in this fragment's own store.
 * createBinding reads viewModel to bind it into the layout. onViewCreated then sets the pager
 * adapter and schedules the height update.
 */
package com.miravia.aiasst.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OneShotPreDrawListener;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.miravia.aiasst.R;

import app.databinding.MainTabsBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.main.tasks.BaseHiltFragment;
import app.main.tasks.MainTab;

import app.creation.MainCreationFragment;

import app.chat.MainHomeFragment;

import ui.main.MyFragment;

import kotlin.jvm.internal.Reflection;

public final class MainFragment extends BaseHiltFragment<MainTabsBinding> {

  public final ViewModelLazy viewModel;

  public final boolean finishAffinityOnBack;

  public static final int DEFAULT_TAB = 0;

  public MainFragment() {
    FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
    // NONE skips locking, so the owner has to be resolved from one thread; the three providers
    // below all read this single Lazy.
    Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
    viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
        Reflection.getOrCreateKotlinClass(MainViewModel.class),
        new ViewModelStoreProvider(owner),
        new CreationExtrasProvider(owner),
        new ViewModelFactoryProvider(this, owner));
    finishAffinityOnBack = true;
  }

  @Override
  public final boolean shouldFinishAffinityOnBack() {
    return finishAffinityOnBack;
  }

@Override
public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
    // attachToParent is false because the fragment machinery adds the returned root view to
    // container itself.
    MainTabsBinding binding = androidx.databinding.DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_main,
            container,
            false,
            null
    );

    // Connect the ViewModel to the binding
    binding.setMainViewModel((MainViewModel)this.viewModel.getValue());

    return binding;
    }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Swiping between pages is disabled.
    getBinding().pager.setUserInputEnabled(false);
    var binding = getBinding();

    var adapter = new FragmentStateAdapter(this) {
      @Override
      public int getItemCount() {
        // One page per MainTab constant.
        return MainTab.values().length;
      }

      @Override
      public Fragment createFragment(int position) {
        MainTab tab = null;
        // Finds the tab by its code, not by its place in the enum. For example, position 1 finds
        // the tab whose code is 1, and that tab's ordinal then picks the page. A position that
        // matches no code falls back to the home page.
        for (MainTab candidate : MainTab.values()) {
          if (candidate.code == position) {
            tab = candidate;
            break;
          }
        }
        if (tab == null) {
          return new MainHomeFragment();
        }
        // Only the second and third tabs have their own page; every other tab shows the home page
        switch (tab.ordinal()) {
          case 1:
            return new MainCreationFragment();
          case 2:
            return new MyFragment();
          default:
            return new MainHomeFragment();
        }
      }
    };

    binding.pager.setAdapter(adapter);

    var display = binding.tabsDisplayView;
    // Runs once, just before the tab bar's next draw, when its measured height is known.
    OneShotPreDrawListener.add(display, new TabsHeightUpdater(display, this));
  }
}

package com.miravia.aiasst;

import androidx.lifecycle.LifecycleOwner;

import app.di.AppViewModel;

/**
 * Hands the activity's AppViewModel on to the view models the component builds
 * (ViewModelMapBuilder); the reference is dropped when its owner is destroyed.
 */
public final class AppViewModelProvider {
    public static AppViewModel appViewModel;

    private AppViewModelProvider() {
    }

    /**
     * The last call wins; every call registers another observer on its owner.
     */
    public static void setAppViewModel(LifecycleOwner owner, AppViewModel viewModel) {
        appViewModel = viewModel;
        owner.getLifecycle().addObserver(new ClearAppViewModelObserver());
    }
}

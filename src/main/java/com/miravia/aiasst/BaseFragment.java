/*
 * Base class for fragments that use data binding and show loading dialogs. The subclass's
 * createBinding builds the binding, whose root becomes the view and whose lifecycle owner is the
 * view lifecycle. getSharedViewModel lazily obtains an AppViewModel from the host activity's store
 * and factory, so fragments of one activity share it. The CoreContainer methods keep the current
 * LoadingDialog and Job in fields and hand show, dismiss and state handling to helper classes.
 * onAttach registers a one-time callback that calls onHostCreated once the activity is created.
 */
package com.miravia.aiasst;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import app.di.AppViewModel;

import kotlinx.coroutines.Job;

import app.dialog2.LoadingDialog;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.entity.LoadingDialogEvent;

import app.media.LoadingDialogHandler;
import app.media.ToastUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class BaseFragment<Binding extends ViewDataBinding> extends Fragment implements CoreContainer {

    /**
     * Built on the first getValue, which must happen while the fragment is attached, because the
     * store and factory suppliers call requireActivity.
     */
    public final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AppViewModel.class), new ActivityStoreSupplier(this), new ActivityExtrasSupplier(this), new ActivityFactorySupplier(this));
    public Binding binding;
    public Job loadingJob;
    public LoadingDialog loadingDialog;
    /**
     * Set by the first onViewCreated; later calls on the same instance return early.
     */
    public boolean viewCreated;

    public final Context getHostContext() {
        return requireContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Lifecycle lifecycle = activity.getLifecycle();
        if (lifecycle == null) return;
        // One-shot observer: it removes itself in onCreate and then calls onHostCreated, so the hook
        // fires once for each attach.
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
            }

            @Override
            public final void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                owner.getLifecycle().removeObserver(this);
                onHostCreated();
            }

            @Override
            public final void onPause(LifecycleOwner owner) {
            }

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }

            @Override
            public final void onStart(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
            }

            @Override
            public final void onStop(LifecycleOwner owner) {
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding newBinding = createBinding(inflater, container);
        Intrinsics.checkNotNullParameter(newBinding, "<set-?>");
        // Stored before getBinding is called, since getBinding throws while the field is null.
        this.binding = (Binding) newBinding;
        Binding binding = getBinding();
        // With the view lifecycle as owner, bound LiveData stops updating once the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (viewCreated) return;
        viewCreated = true;
    }

    public void onHostCreated() {
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    public void onHostDestroyed() {
    }

    @Override
    public final void dismiss() {
        CoreContainer.CoreContainerHelper.dismissLoading(this);
    }

    @Override
    public final void dispatch(LoadingDialogEvent event) {
        LoadingDialogHandler.LoadingDialogs.handleEvent(this, event);
    }

    @Override
    public final LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public final FragmentManager getHostFragmentManager() {
        // Child manager, so dialog fragments shown through it are children of this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        return fragmentManager;
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        // getViewLifecycleOwner throws when the fragment has no view, so this holds only between
        // onCreateView and onDestroyView.
        return getViewLifecycleOwner();
    }

    @Override
    public final Job getJob() {
        return loadingJob;
    }

    public final AppViewModel getSharedViewModel() {
        // The Lazy caches its first result, so later calls return the same AppViewModel.
        return (AppViewModel) viewModelDelegate.getValue();
    }

    public abstract ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final void setJob(Job job) {
        loadingJob = job;
    }

    @Override
    public final void showDialog(LoadingDialogEvent.Show show) {
        CoreContainer.CoreContainerHelper.handleShowEvent(this, show);
    }

    @Override
    public final void showError(String message) {
        ToastUtil.showToast(getHostContext(), message, 0);
    }

    @Override
    public final void showResult(DataResult<?> state, String message, boolean cancelable, Job job) {
        Intrinsics.checkNotNullParameter(state, "state");
        LoadingDialogHandler.LoadingDialogs.handleState(this, state, message, cancelable, job);
    }

    @Override
    public final void setLoadingDialog(LoadingDialog dialog) {
        loadingDialog = dialog;
    }

    @Override
    public final void showLoadingDialog(LoadingDialog dialog) {
        CoreContainer.CoreContainerHelper.showDialogFragment(this, dialog);
    }

    public final Binding getBinding() {
        Binding binding = this.binding;
        // Throws before onCreateView has stored a binding; the throw null after it is never
        // reached.
        if (binding != null) return binding;
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void showToastResource(int messageResId) {
        ToastUtil.showToastRes(requireContext(), messageResId);
    }
}

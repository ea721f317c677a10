package com.miravia.aiasst.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.R;

import app.databinding.LoginBaseBinding;
import app.login.HiltBaseFragment;
import app.login.LoginEditorActionListener;
import app.ui.util.NavigationUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Phone + SMS code login. The layout's binding drives the form (phone, code, agreement, send-code
 * button, login button); this page adds the IME "done" action on the code field, the back button,
 * and leaves once the view model reports a successful login.
 */
public final class LoginFragment extends HiltBaseFragment<LoginBaseBinding> {
    public static final int CLASS_INIT = 0;

    /** LoginViewModel of this page, created by the Hilt view-model factory of the fragment. */
    public final ViewModelLazy<LoginViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory,
            this::getDefaultViewModelCreationExtras);

    /** Page code of the login page in the page-view report. */
    @Override
    public final int getPageId() {
        // Must stay stable; a change files this page's views under another code.
        return 5;
    }

    @Override
    public final View getClickableView() {
        // Only valid once the binding exists, since it reads the back button from it.
        return getBinding().backButton;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment adds the returned root to container itself.
        LoginBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // Set before returning, so the layout's expressions see the view model from the first
        // bind.
        binding.setViewModel(viewModelLazy.getValue());
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The code field (codeInput in the binding) logs in on the IME "done" action.
        getBinding().codeInput.setOnEditorActionListener(new LoginEditorActionListener(this, 0));
        // Collected in this fragment's scope; each success event closes the page once.
        CoreContainer.CoreContainerHelper.collectIn(this, viewModelLazy.getValue().getLoginSuccessEvents(), new LoginSuccessHandler(this, null));
    }

    /** Runs for every successful login: the page closes by navigating up. */
    static final class LoginSuccessHandler extends SuspendLambda implements Function2<Object, Object, Object> {
        public final LoginFragment fragment;

        /**
         * Registered with a null completion; create() makes a new handler for each event.
         */
        LoginSuccessHandler(LoginFragment fragment, Continuation<? super LoginSuccessHandler> completion) {
            super(2, (Continuation) completion);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object event, Object completion) {
            // The event is passed only to create, which ignores it; the body runs with Unit.
            return ((LoginSuccessHandler) (Object) create(event, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoginSuccessHandler(fragment, (Continuation) completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure handed in on resume is thrown before any navigation happens.
            kotlin.ResultKt.throwOnFailure(result);
            NavigationUtilsKt.navigateUp(fragment);
            return Unit.INSTANCE;
        }
    }
}

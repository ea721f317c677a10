package com.miravia.aiasst.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.dialog.ClickListener;

import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.view.LoadStateView;

import app.databinding.VipBinding;

import h9.Lazy;
import h9.LazyValue;
import h9.Unit;

import java.util.ArrayList;
import java.util.List;

import k7.PayClickListener;

import l9.Continuation;

import n9.DebugMetadata;
import n9.SuspendLambda;

import app.vip.ui.HiltFragmentBase;
import app.vip.ui.VipUIData;

import s4.ResultKt;

import s9.Function0;
import s9.Function2;

import t5.ViewAdapters;

import t9.Intrinsics;
import t9.Lambda;
import t9.Reflection;

/**
 * Paid-plan screen: lists products, keeps one selected, and hosts the service and pay buttons.
 */
public final class VipFragment extends HiltFragmentBase<VipBinding> {
    public final ViewModelLazy viewModelLazy;

    public static final int INITIAL_POSITION;

    public final Lazy adapterLazy;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        var binding = getBinding();

        // The adapter is created lazily once per fragment, so a recreated view reuses the same
        // adapter and its data.
        binding.productList.setAdapter((VipProductAdapter) adapterLazy.getValue());

        // Load-state observation starts only while no UI state exists; once data is present,
        // re-creating the view skips the loading view.
        if (getViewModel().uiState.getValue() == null) {
            getBinding().loadStateView.observeDataFlow(
                this,
                getViewModel().uiDataFlow,
                null
            );
        }

        // Runs for each uiState value and pushes its product list into the adapter.
        @DebugMetadata(c = "com.miravia.aiasst.vip.VipFragment$onViewCreated$1", f = "VipFragment.kt", l = {}, m = "invokeSuspend")
        final class ProductsCollector extends SuspendLambda implements Function2 {
            public Object value;

            @Override
            public Object invoke(Object uiData, Object continuation) {
                return ((ProductsCollector) create((VipUIData) uiData, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object obj) {
                ResultKt.throwOnFailure(obj);
                var uiData = (VipUIData) value;
                var adapter = (VipProductAdapter) adapterLazy.getValue();
                List<VipProduct> products = null;
                if (uiData != null) {
                    products = uiData.products;
                }
                // Replace the adapter's list only when it really changed.
                if (products != adapter.data) {
                    // Null data or null products become an empty list, so the adapter never holds
                    // null.
                    adapter.data = products == null ? new ArrayList<>() : products;
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            public ProductsCollector(Continuation continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation create(Object obj, Continuation continuation) {
                ProductsCollector productsCollector = new ProductsCollector((Continuation) continuation);
                productsCollector.value = obj;
                return (Continuation) productsCollector;
            }
        }

        // Collection is tied to this fragment through collectIn, so it stops with that lifecycle.
        CoreContainer.CoreContainerHelper.collectIn(this, getViewModel().uiState, new ProductsCollector(null));
        getBinding().csView.setOnClickListener(new ClickListener(11, this));
        getBinding().payButton.setOnClickListener(new PayClickListener(10, this));
    }

    @Override
    public View getClickableView() {
        ImageView imageView = getBinding().backButton;
        Intrinsics.e(imageView, "binding.ivBack");
        return imageView;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.f(inflater, "inflater");
        var inflate = VipBinding.inflate(inflater, container, false);
        Intrinsics.e(inflate, "inflate(inflater, container, false)");
        inflate.setViewModel(getViewModel());
        inflate.setSharedViewModel(getSharedViewModel());
        return inflate;
    }

    @Override
    public int getLoadingStyle() {
        return this.loadingStyle;
    }

    static {
        INITIAL_POSITION = 0;
    }

    public final int loadingStyle;

    public final VipViewModel getViewModel() {
        return (VipViewModel) viewModelLazy.getValue();
    }

    public VipFragment() {
        // The ViewModel is scoped to this fragment itself, the owner being the fragment.
        final var viewModelProvider = new ViewModelOwnerProducer(new FragmentOwnerProducer(this));
        final var ownerLazy = ViewAdapters.lazyWithMode(3, viewModelProvider);
        viewModelLazy = ResultKt.createViewModelLazy(this, Reflection.a(VipViewModel.class),
            new ViewModelStoreProducer(ownerLazy),
            new DefaultExtrasProducer(ownerLazy),
            new DefaultFactoryProducer(this, ownerLazy)
        );
        loadingStyle = 7;

        final class AdapterProvider extends Lambda implements Function0 {

            public AdapterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new VipProductAdapter(VipFragment.this);
            }
        }

        adapterLazy = ViewAdapters.lazy(new AdapterProvider());
    }
}

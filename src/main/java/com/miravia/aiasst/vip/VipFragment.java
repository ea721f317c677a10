/*
 * Shows the list of VIP products and starts WeChat or Alipay orders for them. The constructor
 * wires a VipViewModel owned by this fragment through the producer classes, along with a lazily
 * built VipProductAdapter. onViewCreated attaches the adapter, hooks the load state view to the
 * product flow when no UI data is present yet, collects uiState into the adapter and installs the
 * click listeners. Each pay method builds a PayRequest for the product and collects the resulting
 * order flow with a coroutine bound to this fragment.
 */
package com.miravia.aiasst.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.dialog.ClickListener;

import com.miravia.aiasst.CoreContainer;
import com.miravia.aiasst.data.api.request.PayRequest;
import com.miravia.aiasst.data.entity.PayType;
import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.view.LoadStateView;

import app.databinding.VipBinding;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import k7.PayClickListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.vip.ui.HiltFragmentBase;
import app.vip.ui.AliPayPaymentCoroutine;
import app.vip.ui.VipUIData;
import app.vip.ui.WeChatPayCoroutine;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class VipFragment extends HiltFragmentBase<VipBinding> {
    /** Read (and unused) by app.dialog.ClickListener's about-us branch. */
    public static final int DEFAULT_TAB = 0;
    /**
     * Resolved on the first getViewModel call; store, extras and factory all come from this
     * fragment through ownerLazy.
     */
    public final ViewModelLazy viewModelLazy;

    public static final int INITIAL_POSITION;

    /**
     * A single adapter, shared by the product list and the uiState collector.
     */
    public final Lazy adapterLazy;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        var binding = getBinding();

        binding.productList.setAdapter((VipProductAdapter) adapterLazy.getValue());

        // Skips observing the product flow when uiState already holds data, e.g. from an earlier
        // view of this fragment while the view model lives on.
        if (getViewModel().uiState.getValue() == null) {
            getBinding().loadStateView.observeDataFlow(
                this,
                getViewModel().uiDataFlow,
                null
            );
        }

        // Runs once per uiState value: create copies the emitted value into a fresh instance, and
        // invokeSuspend applies it to the adapter.
        @DebugMetadata(c = "com.miravia.aiasst.vip.VipFragment$onViewCreated$1", f = "VipFragment.kt", l = {}, m = "invokeSuspend")
        final class ProductsCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            public Object value;

            @Override
            public Object invoke(Object uiData, Object continuation) {
                return ((ProductsCollector) create(uiData, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public Object invokeSuspend(Object result) {
                // Rethrows if the coroutine was resumed with a failure.
                ResultKt.throwOnFailure(result);
                var uiData = (VipUIData) value;
                var adapter = (VipProductAdapter) adapterLazy.getValue();
                List<VipProduct> products = null;
                if (uiData != null) {
                    products = uiData.data;
                }
                // Replace the adapter's list only when it really changed.
                if (products != adapter.getData()) {
                    adapter.setNewInstance(products == null ? new ArrayList<>() : products);
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            public ProductsCollector(Continuation continuation) {
                super(2, continuation);
            }

            @Override
            public final Continuation create(Object value, Continuation continuation) {
                ProductsCollector productsCollector = new ProductsCollector(continuation);
                productsCollector.value = value;
                return productsCollector;
            }
        }

        // The instance passed here has no continuation and only acts as the template that create
        // copies for each value.
        CoreContainer.CoreContainerHelper.collectIn(this, getViewModel().uiState, new ProductsCollector(null));
        getBinding().csView.setOnClickListener(new ClickListener(11, this));
        getBinding().payButton.setOnClickListener(new PayClickListener(10, this));
    }

    @Override
    public View getClickableView() {
        ImageView imageView = getBinding().backButton;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivBack");
        return imageView;
    }

    @Override
    public ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        var binding = VipBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        // Both values are set before the binding is returned, because the layout reads them.
        binding.setViewModel(getViewModel());
        binding.setState(getSharedViewModel());
        return binding;
    }

    @Override
    public int getPageId() {
        return this.pageId;
    }

    static {
        INITIAL_POSITION = 0;
    }

    public final int pageId;

    public final VipViewModel getViewModel() {
        return (VipViewModel) viewModelLazy.getValue();
    }

    /** Asks the backend for a WeChat order of the product and hands the answer to the WeChat SDK. */
    public final void goWeChatPay(String productId, PayType payType) {
        // Each call sends a new request and starts a new collection, so repeated calls start
        // separate orders.
        var orderFlow = getViewModel().dataSource.weChatPay(new PayRequest(productId, "101", new com.miravia.aiasst.data.api.request.ApiClientExtra()));
        CoreContainer.CoreContainerHelper.collectIn(this, orderFlow, new WeChatPayCoroutine(this, productId, payType, null));
    }

    /** Asks the backend for an Alipay order of the product and hands its pay_url to the Alipay SDK. */
    public final void goAliPay(String productId, PayType payType) {
        var orderFlow = getViewModel().dataSource.aliPay(new PayRequest(productId, "101", new com.miravia.aiasst.data.api.request.ApiClientExtra()));
        CoreContainer.CoreContainerHelper.collectIn(this, orderFlow, new AliPayPaymentCoroutine(this, productId, payType, null));
    }

    public VipFragment() {
        // FragmentOwnerProducer returns this fragment and ViewModelOwnerProducer casts it; with
        // LazyThreadSafetyMode.NONE the cached owner has no locking, so it must be read from one
        // thread.
        final var ownerProducer = new ViewModelOwnerProducer(new FragmentOwnerProducer(this));
        final var ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ownerProducer);
        viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(VipViewModel.class),
            new ViewModelStoreProducer(ownerLazy),
            new DefaultExtrasProducer(ownerLazy),
            new DefaultFactoryProducer(this, ownerLazy)
        );
        pageId = 7;

        final class AdapterProvider extends Lambda implements Function0 {

            public AdapterProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new VipProductAdapter(VipFragment.this);
            }
        }

        // Uses the default synchronized lazy; the adapter is created when onViewCreated first
        // reads it.
        adapterLazy = LazyKt.lazy(new AdapterProvider());
    }
}

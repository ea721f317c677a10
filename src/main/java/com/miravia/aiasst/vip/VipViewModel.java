package com.miravia.aiasst.vip;

import app.di.BaseViewModel;

import com.miravia.aiasst.data.DataSource;
import com.miravia.aiasst.data.entity.PayType;

import kotlinx.coroutines.flow.j_2;
import kotlinx.coroutines.flow.s_2;

import app.vip.ui.VipProductsCoroutine;

import t9.Intrinsics;

import v8.CollectionUtilsKt;

/**
 * State for the plan screen: product flow, pay type and selected product id.
 */
public final class VipViewModel extends BaseViewModel {

    public final void selectPayType(PayType payType){
        Intrinsics.f(payType, "payType");
        this.payTypeState.setValue(payType);
    }

    public final DataSource dataSource;

    public final s_2 uiState;

    public final j_2 uiDataFlow;

    public final s_2 payTypeState;
    public final s_2 selectedProductId;

    public VipViewModel(DataSource dataSource) {
        this.dataSource = dataSource;
        // Product data from the data source, passed through the given coroutine.
        this.uiDataFlow = new j_2(new VipProductsCoroutine(this, null), dataSource.vipProducts());
        this.uiState = CollectionUtilsKt.MutableStateFlow(null);
        // WeChat Pay is preselected; no product is selected until one is set.
        this.payTypeState = CollectionUtilsKt.MutableStateFlow(PayType.WeChatPay);
        this.selectedProductId = CollectionUtilsKt.MutableStateFlow(null);
    }
}

/*
 * Holds the VIP screen state in MutableStateFlows: the product UI data, the chosen pay type and
 * the chosen product id. uiDataFlow is the data source's product flow with VipProductsCoroutine
 * run on each emission, and nothing runs until it is collected. The pay type starts as WeChatPay,
 * while the UI data and product id start null.
 */
package com.miravia.aiasst.vip;

import app.di.BaseViewModel;

import com.miravia.aiasst.data.DataSource;
import com.miravia.aiasst.data.entity.PayType;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.vip.ui.VipProductsCoroutine;
import app.vip.ui.VipUIData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.StateFlowKt;

public final class VipViewModel extends BaseViewModel {

    public final void selectPayType(PayType payType){
        Intrinsics.checkNotNullParameter(payType, "payType");
        // Rejects null, so payTypeState never holds null after this call.
        this.payTypeState.setValue(payType);
    }

    public final DataSource dataSource;

    public final MutableStateFlow<VipUIData> uiState;
    /** The same flow as uiState, under the name VipProductsCoroutine writes. */
    public final MutableStateFlow<VipUIData> uiData;

    public final Flow uiDataFlow;

    public final MutableStateFlow<PayType> payTypeState;
    /** The same flow as payTypeState, under the name VipBindingImpl reads. */
    public final MutableStateFlow<PayType> selected;
    public final MutableStateFlow<String> selectedProductId;

    public VipViewModel(DataSource dataSource) {
        this.dataSource = dataSource;
        this.uiDataFlow = FlowKt.onEach(dataSource.vipProducts(), new VipProductsCoroutine(this, null));
        this.uiState = StateFlowKt.MutableStateFlow(null);
        // Same object as uiState, so a write under either name is seen through both.
        this.uiData = this.uiState;
        this.payTypeState = StateFlowKt.MutableStateFlow(PayType.WeChatPay);
        // Same object as payTypeState, so selectPayType updates what the binding reads.
        this.selected = this.payTypeState;
        this.selectedProductId = StateFlowKt.MutableStateFlow(null);
    }
}

/*
 * Coroutine body run with the reply to a VIP products request; a reply that is not Success leaves
 * the view model untouched. From the first pay group it picks the initial selection: the group's
 * default product id, or else its first package's id. It writes that to selectedProductId and then
 * publishes the group's package list in uiData. create stores the reply in result on a fresh
 * instance, and invoke runs it at once with Unit.
 */
package app.vip.ui;

import com.miravia.aiasst.data.DataResult;
import com.miravia.aiasst.data.api.response.VipProductsResponse;
import com.miravia.aiasst.data.entity.VipProduct;
import com.miravia.aiasst.data.entity.VipProductGroup;
import com.miravia.aiasst.vip.VipViewModel;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(f = "VipViewModel.kt", l = {}, m = "invokeSuspend", c = "com.miravia.aiasst.vip.VipViewModel$getVipProducts$1")
public final class VipProductsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VipViewModel viewModel;
    public Object result;

    public VipProductsCoroutine(VipViewModel vipViewModel, Continuation<? super VipProductsCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = vipViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        VipProductsCoroutine coroutine = new VipProductsCoroutine(this.viewModel, (Continuation) completion);
        coroutine.result = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VipProductsCoroutine) (Continuation) create((DataResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        DataResult result = (DataResult)this.result;
        if (!(result instanceof DataResult.Success)) return Unit.INSTANCE;

        List<VipProductGroup> payGroups;
        VipProductsResponse response = (VipProductsResponse)result.getData();
        // An empty group list gives null.
        VipProductGroup productGroup = response != null && (payGroups = response.getPay_groups()) != null ? CollectionsKt.firstOrNull(payGroups) : null;
        MutableStateFlow selectedProductId = this.viewModel.selectedProductId;
        String defaultProductId = null;
        if (productGroup != null) {
            defaultProductId = productGroup.getDefault_product_id();
        }

        // Without a default id the first package of the group is selected.
        if (defaultProductId == null) {
            if (productGroup != null) {
                List<VipProduct> groupPackages = productGroup.getPay_packages();
                if (groupPackages != null) {
                    VipProduct firstProduct = CollectionsKt.firstOrNull(groupPackages);
                    if (firstProduct != null) {
                        defaultProductId = firstProduct.getProduct_id();
                    }
                }
            }
        }

        // Written even when null, so a reply without a usable group clears an earlier selection;
        // it is set before uiData, so the selection is in place when the list is published.
        selectedProductId.setValue(defaultProductId);
        VipViewModel vipViewModel = this.viewModel;
        List packages = null;
        List payPackages = productGroup != null ? productGroup.getPay_packages() : null;

        boolean isMutableList;
        // Only a list without the KMappedMarker-only marker is published; anything else is passed as null.
        if (payPackages instanceof List) {
            // A Kotlin MutableList also carries KMutableList and passes, and a plain Java list
            // carries neither marker and passes too.
            if (payPackages instanceof kotlin.jvm.internal.markers.KMappedMarker && !(payPackages instanceof kotlin.jvm.internal.markers.KMutableList)) {
                isMutableList = false;
            } else {
                isMutableList = true;
            }
        } else {
            isMutableList = false;
        }

        if (isMutableList) {
            packages = payPackages;
        }

        // A new VipUIData is built for each Success reply and holds null when no list passed.
        vipViewModel.uiData.setValue(new VipUIData(packages));
        return Unit.INSTANCE;
    }
}

/*
 * Immutable holder for the product list of the VIP screen, compared by value so that equal lists
 * make equal instances.
 */
package app.vip.ui;

import com.miravia.aiasst.data.entity.VipProduct;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VipUIData {
    public final List<VipProduct> data;

    public VipUIData(List<VipProduct> data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VipUIData)) {
            return false;
        }
        VipUIData other = (VipUIData) o;
        // areEqual treats two null lists as equal and compares non-null lists by their own equals.
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        List<VipProduct> data = this.data;
        // A null list hashes to 0, which keeps hashCode consistent with equals.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public final String toString() {
        return "VipUIData(data=" + data + ")";
    }
}

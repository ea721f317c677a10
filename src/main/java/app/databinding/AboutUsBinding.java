/*
 * Binds AboutUsData to the about-us views. The constructor maps 14 views into a slot array, passes
 * six of them to the base class, clears their binding tags and calls invalidateAll. mDirtyFlags
 * records what changed: bit 2 is set by setAboutUs and bit 4 by a full invalidation, and
 * executeBindings uses those bits to choose which views to refresh. Every read and write of the
 * flags happens under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivavik.fast.view.FastTextView;
import com.mivavik.fast.view.rounded.RoundedView;
import com.miravia.aiasst.BR;
import com.miravia.aiasst.R;
import com.miravia.aiasst.data.entity.AboutUsData;
import com.miravia.aiasst.view.LoadStateView;

import app.ui.util.BindingUtilsKt;
import app.ui.util.ViewAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AboutUsBinding extends app.databinding.AboutUsBaseBinding {
    /**
     * Maps ids of views that carry no binding tag to their slots; slots 5 to 13 are found this
     * way, slots 0 to 4 by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout contactLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public AboutUsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 is the slot count; the null argument means the layout has no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AboutUsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The back button comes from slot 6, the QR image from 4, load state from 13, company from 2,
        // name from 3 and profile from 1.
        super(bindingComponent, root, (ImageView) bindings[6], (ImageView) bindings[4], (LoadStateView) bindings[13], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // Reading these slots casts each view to its type, so a layout whose views differ in type
        // fails here with ClassCastException.
        Barrier csBarrier = (Barrier) bindings[11];
        Flow csFlow = (Flow) bindings[10];
        ImageView csImage = (ImageView) bindings[9];
        NestedScrollView scrollView = (NestedScrollView) bindings[7];
        TextView qrcodeTipsView = (TextView) bindings[12];
        FastTextView titleText = (FastTextView) bindings[5];
        RoundedView csBackground = (RoundedView) bindings[8];

        // Clears the tags that let mapBindings find these views; they are not needed after
        // mapping.
        qrView.setTag(null);
        contactLayout = (ConstraintLayout) bindings[0];
        contactLayout.setTag(null);
        companyView.setTag(null);
        nameView.setTag(null);
        profileView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets a later bind on the same
        // root return this instance instead of mapping again.
        root.setTag(R.id.dataBinding, this);

        // Queues the first pass, which fills the views and runs the root setup.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String aboutUs_company = null;
        String aboutUs_profile = null;
        String aboutUs_cs_name = null;
        String aboutUs_cs_qrcode = null;
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        AboutUsData aboutUs = this.aboutUs;
        // Mask 6 covers both a data change and a full rebind. Example: after only setAboutUs the
        // flags are 2, 2 & 6 is 2, so the four values are read; with null data they stay null.
        if ((dirtyFlags & 6L) != 0L && aboutUs != null) {
            aboutUs_company = aboutUs.getCompany();
            aboutUs_profile = aboutUs.getProfile();
            aboutUs_cs_name = aboutUs.getCs_name();
            aboutUs_cs_qrcode = aboutUs.getCs_qrcode();
        }

        if ((dirtyFlags & 6L) != 0L) {
            // With null data, null goes to the image loader and to all three text adapters.
            BindingUtilsKt.loadImage(qrView, aboutUs_cs_qrcode);
            TextViewBindingAdapter.setText(companyView, aboutUs_company);
            TextViewBindingAdapter.setText(nameView, aboutUs_cs_name);
            TextViewBindingAdapter.setText(profileView, aboutUs_profile);
        }
        // The root insets setup runs only on a full rebind, not when the data changes.
        if ((dirtyFlags & 4L) != 0L) {
            ViewAdapters.configureRootView(contactLayout, true, false);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit from a setter or an invalidation still waits for executeBindings.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to report.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning 4 drops a pending bit 2 without loss, because 4 alone passes both masks in
            // executeBindings.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Lets generic code set the variable by its BR id; any other id returns false so the
        // caller knows this layout lacks it.
        if (BR.aboutUs == variableId) {
            setAboutUs((AboutUsData) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setAboutUs(@Nullable AboutUsData aboutUs) {
        // The field is written before the bit is set, so the rebind the bit triggers reads the new
        // value.
        this.aboutUs = aboutUs;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // BR.aboutUs is the property id for aboutUs.
        this.notifyPropertyChanged(BR.aboutUs);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.nsv, 7);
        sViewsWithIds.put(R.id.v_cs_bg, 8);
        sViewsWithIds.put(R.id.iv_cs, 9);
        sViewsWithIds.put(R.id.flow_cs, 10);
        sViewsWithIds.put(R.id.b_cs, 11);
        sViewsWithIds.put(R.id.tv_cs_qrcode_tips, 12);
        sViewsWithIds.put(R.id.sv, 13);
    }
}

/*
 * Popup anchored to an image view that lists chat roles. The constructor inflates the content
 * through a lazy binding and sets it as the popup content. It then registers an anchor callback
 * and fills the list with a RoleAdapter, whose items are spaced by ChatItemSpacingDecoration.
 */
package app.chat;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravia.aiasst.data.entity.ChatRole;

import app.databinding.TriangleListBinding;
import app.dialog.AnchorPopupWindow;
import app.ui.util.VisibleAreaProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class RoleSheet extends AnchorPopupWindow {

    public final Context context;
    public final Function1<ChatRole, Unit> onRoleSelected;
    public final Lazy binding$delegate;

    public RoleSheet(Context context, ImageView anchor, List data, Function1<ChatRole, Unit> onRoleSelected) {
        // 378dp is converted to pixels with the system display metrics and rounded, then passed to
        // AnchorPopupWindow.
        super(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 378, Resources.getSystem().getDisplayMetrics())));
        this.context = context;
        this.onRoleSelected = onRoleSelected;
        this.binding$delegate = LazyKt.lazy(new BindingLazyInit(this));
        // The first getValue runs BindingLazyInit; later reads, such as the one for rv below,
        // return the same binding.
        this.setContentView(((TriangleListBinding) this.binding$delegate.getValue()).getRoot());
        RoleSheetAnchorListener anchorCallback = new RoleSheetAnchorListener(this);
        (new VisibleAreaProvider(anchor, anchorCallback)).invoke();
        RecyclerView listView = ((TriangleListBinding) this.binding$delegate.getValue()).rv;
        listView.addItemDecoration(new ChatItemSpacingDecoration());
        listView.setAdapter(new RoleAdapter(this, data));
    }
}

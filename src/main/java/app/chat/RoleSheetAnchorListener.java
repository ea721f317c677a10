package app.chat;

import android.widget.ImageView;

import app.databinding.TriangleListBinding;
import app.ui.util.VisualArea;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the role popup anchor's visible area (from VisibleAreaProvider) and moves the popup's
 * triangle so it points at the middle of the anchor. The popup opens under the anchor with its left
 * edge at the anchor's left edge, pushed back inside the screen when it would stick out.
 */
public final class RoleSheetAnchorListener extends Lambda<Unit> implements Function1<VisualArea, Unit> {
    public final RoleSheet sheet;

    public RoleSheetAnchorListener(RoleSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Unit invoke(VisualArea area) {
        int screenWidth = this.sheet.context.getResources().getDisplayMetrics().widthPixels;
        // Clamped to [0, screenWidth - popup width]. For example, anchor left 900, screen 1080 and
        // popup 300 give 780.
        int popupLeft = Math.max(0, Math.min(area.rect.left, screenWidth - this.sheet.getWidth()));
        // Anchor centre in screen x; for example, left 900 and width 80 give 940.
        int anchorCenter = area.rect.left + area.width / 2;
        ImageView triangle = ((TriangleListBinding) this.sheet.binding$delegate.getValue()).ivTriangle;
        // The triangle's width is known only after layout, so the shift is applied then.
        triangle.post(() -> triangle.setTranslationX(anchorCenter - popupLeft - triangle.getLeft() - triangle.getWidth() / 2f));
        return Unit.INSTANCE;
    }
}

package app.ui.util;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records the first visible item's position and offset into a shared ScrollPositionInfo whenever
 * scrolling stops.
 */
public final class ScrollPositionSaver extends RecyclerView.OnScrollListener {

    public final RecyclerView recyclerView;
    public final ScrollPositionInfo savedPosition;

    public ScrollPositionSaver(RecyclerView recyclerView, ScrollPositionInfo scrollPositionInfo) {
        this.recyclerView = recyclerView;
        this.savedPosition = scrollPositionInfo;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // 0 is SCROLL_STATE_IDLE, so the position is saved once per fling or drag rather than on
        // every frame.
        if (newState == 0) {
            RecyclerView targetView = this.recyclerView;
            Intrinsics.checkNotNullParameter(targetView, "<this>");
            ScrollPositionInfo scrollPositionInfo = this.savedPosition;
            Intrinsics.checkNotNullParameter(scrollPositionInfo, "savePositionInfo");
            // Remember the first child's adapter position and its leading edge along the scroll axis
            View childAt = targetView.getChildAt(0);
            ScrollPositionInfo current = null;
            if (childAt != null) {
                RecyclerView.LayoutManager layoutManager = targetView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // Orientation 1 is vertical, so the offset is the child's top; otherwise it is
                    // its left edge.
                    current = new ScrollPositionInfo(layoutManager.getPosition(childAt), ((LinearLayoutManager) layoutManager).getOrientation() != 1 ? childAt.getLeft() : childAt.getTop());
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    current = new ScrollPositionInfo(layoutManager.getPosition(childAt), ((StaggeredGridLayoutManager) layoutManager).getOrientation() != 1 ? childAt.getLeft() : childAt.getTop());
                }
            }
            // With no children or an unsupported layout manager, the previous saved value is kept
            // rather than reset.
            if (current != null) {
                scrollPositionInfo.position = current.position;
                scrollPositionInfo.offset = current.offset;
            }
        }
    }
}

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
        // The position is saved once per fling or drag, when scrolling stops, rather than on every
        // frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            RecyclerView targetView = this.recyclerView;
            Intrinsics.checkNotNullParameter(targetView, "<this>");
            ScrollPositionInfo scrollPositionInfo = this.savedPosition;
            Intrinsics.checkNotNullParameter(scrollPositionInfo, "savePositionInfo");
            // Remember the first child's adapter position and its leading edge along the scroll axis
            View firstChild = targetView.getChildAt(0);
            ScrollPositionInfo current = null;
            if (firstChild != null) {
                RecyclerView.LayoutManager layoutManager = targetView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    // In a vertical list the offset is the child's top; otherwise it is its left
                    // edge.
                    current = new ScrollPositionInfo(layoutManager.getPosition(firstChild), ((LinearLayoutManager) layoutManager).getOrientation() != RecyclerView.VERTICAL ? firstChild.getLeft() : firstChild.getTop());
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    current = new ScrollPositionInfo(layoutManager.getPosition(firstChild), ((StaggeredGridLayoutManager) layoutManager).getOrientation() != RecyclerView.VERTICAL ? firstChild.getLeft() : firstChild.getTop());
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

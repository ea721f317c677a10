/*
 * Makes smoothScrollToPosition animate the target item until its start edge sits at the start of
 * the list, rather than scrolling only as far as needed to bring it into view. Each call builds a
 * fresh TopSmoothScroller aimed at the position and passes it to startSmoothScroll.
 */
package com.miravia.aiasst.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SmoothScrollTopLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollTopLinearLayoutManager(Context context) {
        super(context);
    }


    public final class TopSmoothScroller extends LinearSmoothScroller {
        // Scroll so the target's start lines up with the start of the list.
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored; e.g. viewStart 300 and boxStart 0 give -300, moving the
            // item up 300 px.
            return boxStart - viewStart;
        }

        public TopSmoothScroller(Context context) {
            super(context);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(recyclerView.getContext());
        topSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSmoothScroller);
    }
}

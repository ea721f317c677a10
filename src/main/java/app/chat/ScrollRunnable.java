/*
 * Posted work for MainHomeFragment that recomputes the header through updateHeaderOffset, first
 * restoring the list's saved scroll position when mode is 0.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MainPageBinding;
import app.ui.util.NavigationUtilsKt;
import app.ui.util.ScrollPositionInfo;

/**
 * 列表滚动Runnable：按模式恢复滚动位置并更新头部偏移
 */
public final class ScrollRunnable implements Runnable {
    // 0: 恢复滚动位置后更新头部偏移；其他: 仅更新头部偏移
    public final int mode;

    // 持有MainHomeFragment实例，用于访问Fragment内部状态
    public final MainHomeFragment fragment;

    public ScrollRunnable(MainHomeFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        MainHomeFragment mainHomeFragment = this.fragment;
        // Mode 0 is posted by MessageObserver when the adapter is reattached over existing items;
        // the position is restored before updateHeaderOffset so the header recomputation follows
        // the restored list.
        switch (this.mode) {
            case 0: {
                RecyclerView recyclerView = ((MainPageBinding) mainHomeFragment.getBinding()).recyclerView;
                NavigationUtilsKt.restoreScrollPosition(recyclerView, (ScrollPositionInfo) mainHomeFragment.savePositionInfo$delegate.getValue());
                MainHomeFragment.updateHeaderOffset(mainHomeFragment);
                return;
            }
            // Any mode other than 0 takes this branch.
            default:
                MainHomeFragment.updateHeaderOffset(mainHomeFragment);
                return;
        }
    }
}

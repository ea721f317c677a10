/*
 * Receives a measured height, turns it into the header offset stored in the fragment's
 * scrollOffset, and posts ChatHeadRunnable mode 1 on the app bar so the header update runs on a
 * later main-thread message.
 */
package app.chat;

import app.databinding.MainPageBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * 滑动偏移量监听Lambda - 控制滑动偏移动画
 * 更新偏移量并触发滑动动作
 */
public final class ScrollOffsetListener extends Lambda implements Function1 {
    // 持有MainHomeFragment实例，用于访问Fragment内部状态
    public final MainHomeFragment fragment;

    public ScrollOffsetListener(MainHomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * 监听偏移量变化，更新Expanded头部偏移量并触发头部滑动
     */
    @Override
    public final Object invoke(Object obj) {
        int height = ((Number) obj).intValue();
        MainHomeFragment mainHomeFragment = this.fragment;
        // With an avatar of 424 px and a height of 300, scrollOffset = -(424 - 300) = -124; a
        // height above the avatar size gives a positive offset.
        mainHomeFragment.scrollOffset = -(((Number) mainHomeFragment.avatarSizePx$delegate.getValue()).intValue() - height);
        ((MainPageBinding) mainHomeFragment.getBinding()).appBarLayout.post(new ChatHeadRunnable(mainHomeFragment, 1));
        return Unit.INSTANCE;
    }
}

/*
 * Creates the ScrollPositionInfo behind MainHomeFragment's savePositionInfo$delegate; the lazy
 * invokes it once, so the saver and the restorer share one object for the fragment's lifetime.
 */
package app.chat;

import app.ui.util.ScrollPositionInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 滑动保存位置信息Lambda
 */
public final class SavePositionInfoLambda extends Lambda implements Function0 {
    public static final SavePositionInfoLambda INSTANCE = new SavePositionInfoLambda();

    public SavePositionInfoLambda() {
        super(0);
    }

    /**
     * 实例化保存滑动位置信息的核心对象
     */
    @Override
    public final Object invoke() {
        return new ScrollPositionInfo(0);
    }
}

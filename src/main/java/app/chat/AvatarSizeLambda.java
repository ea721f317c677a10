/*
 * Supplies the avatar size in pixels as the lazy initializer behind MainHomeFragment's
 * avatarSizePx$delegate: the shared INSTANCE converts a fixed dip length with the system display
 * metrics and returns the rounded result boxed as an Integer.
 */
package app.chat;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.math.MathKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 头像尺寸处理Lambda，将212dp转换为像素值
 */
public final class AvatarSizeLambda extends Lambda implements Function0 {
    // 单例实例，避免重复创建
    public static final AvatarSizeLambda INSTANCE = new AvatarSizeLambda();

    public AvatarSizeLambda() {
        super(0);
    }

    /**
     * dp转px核心逻辑
     */
    @Override
    public final Object invoke() {
        // For example, 212dp at density 2.0 gives 424 px.
        return Integer.valueOf(MathKt.roundToInt(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 212, Resources.getSystem().getDisplayMetrics())));
    }
}

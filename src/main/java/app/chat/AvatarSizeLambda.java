package app.chat;

import android.content.res.Resources;
import android.util.TypedValue;

import s9.Function0;
import t9.Lambda;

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
        // Unit 1 means dp. For example, 212dp at density 2.0 gives 424 px.
        return Integer.valueOf(v8.a_2.x0(TypedValue.applyDimension(1, 212, Resources.getSystem().getDisplayMetrics())));
    }
}

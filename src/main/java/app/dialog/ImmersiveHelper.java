/*
 * Makes hidden system bars reappear briefly on a swipe; WindowInsetsController requires API 30.
 */
package app.dialog;

import android.view.WindowInsetsController;

/**
 * 沉浸式窗口行为辅助类
 */
public final class ImmersiveHelper {

    // 滑动时临时显示系统栏
    public static void applyTransientBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}

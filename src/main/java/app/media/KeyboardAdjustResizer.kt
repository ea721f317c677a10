/*
 * Keeps a view's bottom padding or bottom margin in step with the keyboard. A global layout
 * listener on the window's decor view is attached and detached through the two listener methods.
 * getBottomInset and setBottomInset read and write the inset by adjustResizeMode, and every write
 * is reported to onBottomMarginChanged.
 */
package app.media

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job

/**
 * 键盘 adjustResize 行为处理：通过 GlobalLayout 监听调整视图的底部内边距或外边距。
 *
 * @param adjustResizeMode 调整模式：1 调整内边距；其他值调整外边距
 * @param adjustResizeView 需要响应键盘变化调整的视图
 * @param extraOffsetProvider 从键盘高度中扣除的额外偏移（如底部标签栏高度）
 * @param onBottomMarginChanged 底部内边距/外边距变更回调
 */
class KeyboardAdjustResizer(
    val activity: FragmentActivity,
    val scope: LifecycleCoroutineScope,
    val view: View,
    val adjustResizeView: View = view,
    val adjustResizeMode: Int = 1,
    val extraOffsetProvider: (() -> Int?)? = null,
    val onBottomMarginChanged: ((Int) -> Unit)? = null
) {
    var keyboardVisible: Boolean? = null
    var keyboardHeight = 0

    /**
     * adjustResizeContinuation sets this back to null once it has applied its inset.
     */
    var resizeJob: Job? = null

    /**
     * lazy builds the listener once, so add and remove pass the same instance; removal only
     * matches that instance.
     */
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy(KeyboardListenerFactory(this))

    fun addLayoutListener() {
        activity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    fun removeLayoutListener() {
        activity.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Layout params that are not MarginLayoutParams read as 0.
     */
    fun getBottomInset(): Int =
        if (adjustResizeMode == 1) adjustResizeView.paddingBottom
        else (adjustResizeView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

    /**
     * Mode 1 also zeroes left, top and right padding; other modes cast layoutParams and throw
     * ClassCastException if they are not MarginLayoutParams.
     */
    fun setBottomInset(inset: Int) {
        // 模式 1 调整内边距，其他模式调整外边距
        if (adjustResizeMode == 1) adjustResizeView.setPadding(
            0, 0, 0,
            inset
        )
        else (adjustResizeView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = inset
            // Assigning layoutParams again makes the view lay out with the new margin.
            adjustResizeView.layoutParams =
                this
        }
        onBottomMarginChanged?.invoke(inset)
    }
}

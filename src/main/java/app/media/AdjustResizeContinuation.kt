/*
 * Waits 300 ms, then applies the keyboard height minus extraOffset as the resizer's bottom inset
 * if it changed, and clears resizeJob.
 */
package app.media

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 协程体：键盘 adjustResize 模式下的 debounce 计算与应用。
 */
suspend fun adjustResizeContinuation(
    pendingBottomMargin: Ref.IntRef,
    resizer: KeyboardAdjustResizer,
    extraOffset: Int
) {
    delay(300)
    // keyboardHeight is read after the delay, so the latest value wins; 800 minus 120 gives 680.
    pendingBottomMargin.element = resizer.keyboardHeight - extraOffset
    with(resizer) {
        if (getBottomInset() != pendingBottomMargin.element) {
            setBottomInset(pendingBottomMargin.element)
        }
        resizeJob = null
    }
}

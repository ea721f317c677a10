package app.media

import androidx.activity.ComponentActivity
import com.alipay.sdk.app.PayTask
import com.miravia.aiasst.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 支付宝支付协程体：IO 线程调用 PayTask 并解析结果，主线程回调 [onPayResult]；若未处理则 Toast。
 *
 * @param activity 当前 Activity（PayTask 与 Toast 用）
 * @param payOrderInfo 订单信息
 * @param onPayResult 可选回调，true=成功，false=失败，返回 true 表示已在外部处理
 */
suspend fun aliPayContinuation(
    activity: ComponentActivity,
    payOrderInfo: String?,
    onPayResult: ((success: Boolean, result: Map<String, String>) -> Boolean)?
) {
    // payV2 runs on the IO dispatcher; the callback and Toast switch to Main.
    withContext(Dispatchers.IO) {
        val result = PayTask(activity).payV2(payOrderInfo, true)
        // Only resultStatus "9000" counts as success; any other or missing status is failure.
        val success = "9000" == (result["resultStatus"])
        withContext(Dispatchers.Main) {
            // A null callback counts as unhandled, so the Toast is shown.
            val handled = onPayResult?.invoke(success, result) ?: false
            if (!handled) {
                ToastUtil.showToastRes(
                    activity,
                    if (success) R.string.pay_success else R.string.pay_fail
                )
            }
        }
    }
}

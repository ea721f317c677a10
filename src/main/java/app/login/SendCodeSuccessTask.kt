package app.login

import com.miravia.aiasst.login.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Started by SendCodeAction after the SMS code was sent (LoginViewModel$sendCode$1$1): counts the
 * send-code button down once a second; it is enabled again when the countdown reaches 0.
 */
class SendCodeSuccessTask(
    private val viewModel: LoginViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits 60, 59, ..., 1, one value a second, so the countdown takes about 60 s.
        for (second in COUNTDOWN_SECONDS downTo 1) {
            viewModel.sendCodeState.value = SendCodeState(second)
            delay(1000L)
        }
        // Reached only after the last delay, so 1 stays shown a full second. If the scope is
        // cancelled during a delay, this line is skipped and the last count remains.
        viewModel.sendCodeState.value = SendCodeState(0)
    }

    companion object {
        const val COUNTDOWN_SECONDS = 60
    }
}

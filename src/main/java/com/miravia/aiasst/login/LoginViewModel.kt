/*
 * Holds the phone-login form state and turns it into login and send-code requests. The UI writes
 * the agreement flag, phone and code into the state flows, and login and sendCode read them when
 * called. Each method checks the fields in a fixed order and shows the toast resource for the
 * first failed check. Requests that pass go through observeWithJob. A successful login is stored
 * through appViewModel, signalled on loginSuccessEvents and reported to analytics, and a failed
 * one is reported under the same event name with a false flag.
 */
package com.miravia.aiasst.login

import app.report.Analytics
import android.text.TextUtils
import com.miravia.aiasst.R
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.DataSource
import com.miravia.aiasst.data.api.request.LoginWithPhoneRequest
import com.miravia.aiasst.data.api.request.SendCodeRequest
import app.login.SendCodeAction
import app.config.ConfigStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.LoadingDialogHandler
import app.login.SendCodeState
import app.util.Converters
import app.di.AppViewModel
import app.di.BaseViewModel

class LoginViewModel(
    @JvmField val appViewModel: AppViewModel?,
    private val dataSource: DataSource
) : BaseViewModel() {
    /**
     * Starts false, so login and sendCode refuse to run until toggleAgreeTerms has flipped it.
     */
    @JvmField val agreementFlow = MutableStateFlow(false)
    @JvmField val phoneFlow = MutableStateFlow("")
    @JvmField val codeFlow = MutableStateFlow("")
    @JvmField val sendCodeState = MutableStateFlow(SendCodeState())

    /** The backend, as the login binding reaches it for the send-code request. */
    @JvmField val loginApi: DataSource = dataSource

    val events = MutableSharedFlow<String>()
    /**
     * Emitted once per successful login; with the default of no replay, an emission made while
     * nothing collects is not delivered later.
     */
    val loginSuccessEvents = MutableSharedFlow<Unit>()

    fun login() {
        // The icon-click report is sent before any validation, so every call is counted even when
        // a check then fails.
        val iconClass = ConfigStore.buildParam("icon_class", 12.toString())
        if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(iconClass)) {
            Analytics.client?.report(iconClass, "aiasstadr_icon_click")
        }
        // The first failed check returns after one toast; for example, unchecked terms with an
        // empty phone shows only the terms tip.
        if (!agreementFlow.value) {
            appViewModel?.showToastResource(R.string.login_agree_terms_tips)
            return
        }
        val phone = phoneFlow.value
        if (phone.isBlank()) {
            appViewModel?.showToastResource(R.string.login_phone_hint)
            return
        }
        // Only the length is checked, so any 11 characters pass, while 10 or 12 show the
        // correct-phone tip.
        if (phone.length != 11) {
            appViewModel?.showToastResource(R.string.login_phone_correct_tips)
            return
        }
        val code = codeFlow.value
        if (code.isBlank()) {
            appViewModel?.showToastResource(R.string.login_code_hint)
            return
        }
        val request = LoginWithPhoneRequest(phone, code)
        // The callback gets the result and the loading job; the result dialog and showError run
        // for every result, before the success branch.
        observeWithJob(dataSource.loginWithPhone(request)) { result, loadingJob ->
            appViewModel?.let { LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(it, result, true, loadingJob, 2) }
            appViewModel?.showError(result.message)
            if (result is DataResult.Success) {
                // The login is stored before loginSuccessEvents fires, so collectors that react to
                // the event already see it.
                appViewModel?.setLogin(result.data)
                loginSuccessEvents.emit(Unit)
                // Report the login result
                val loginResult = ConfigStore.buildParam("is_login", Converters.booleanToString(true))
                if (!TextUtils.isEmpty("aiasstadr_user_login") && !TextUtils.isEmpty(loginResult)) {
                    Analytics.client?.report(loginResult, "aiasstadr_user_login")
                }
            }else if (result is DataResult.Error){
                // Results that are neither Success nor Error report nothing.
                val loginResult = ConfigStore.buildParam("is_login", Converters.booleanToString(false))
                if (!TextUtils.isEmpty("aiasstadr_user_login") && !TextUtils.isEmpty(loginResult)) {
                    Analytics.client?.report(loginResult, "aiasstadr_user_login")
                }
            }
        }
    }


    fun toggleAgreeTerms(){
        agreementFlow.value = !agreementFlow.value
    }

    /** The IME "done" action on the code field logs in like the login button. */
    fun submit() = login()

    /**
     * Sends the SMS code after the same checks as login (terms, phone present, 11 characters);
     * SendCodeAction shows the result and starts the countdown.
     */
    fun sendCode() {
        // Unlike login, this uses isEmpty, so a phone of only spaces passes the second branch and
        // reaches the length check; the code field is not checked.
        val tipsRes = when {
            !agreementFlow.value -> R.string.login_agree_terms_tips
            phoneFlow.value.isEmpty() -> R.string.login_phone_hint
            phoneFlow.value.length != 11 -> R.string.login_phone_correct_tips
            else -> {
                // The cast lets SendCodeAction be passed as the observeWithJob callback; the
                // return then skips the toast below.
                @Suppress("UNCHECKED_CAST")
                val action = SendCodeAction(this, null) as suspend (Any?, Job?) -> Unit
                observeWithJob(loginApi.sendCode(SendCodeRequest(phoneFlow.value)), action)
                return
            }
        }
        appViewModel?.showToastResource(tipsRes)
    }

}

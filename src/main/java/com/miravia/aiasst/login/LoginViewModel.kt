package com.miravia.aiasst.login

import analytics.Analytics
import android.text.TextUtils
import com.miravia.aiasst.R
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.DataSource
import com.miravia.aiasst.data.api.request.LoginWithPhoneRequest
import config.ConfigStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import app.media.LoadingDialogHandler
import state.SendCodeState
import util.toReportValue
import app.di.AppViewModel
import app.di.BaseViewModel

/**
 * Holds the login form state as flows and validates it before calling the phone login request.
 */
class LoginViewModel(
    private val appViewModel: AppViewModel?,
    private val dataSource: DataSource
) : BaseViewModel() {
    val agreeTerms = MutableStateFlow(false)
    val phone = MutableStateFlow("")
    val code = MutableStateFlow("")
    val sendCodeState = MutableStateFlow(SendCodeState())

    val events = MutableSharedFlow<String>()
    val loginSuccessEvents = MutableSharedFlow<Unit>()

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast shows per tap;
     * the click is reported before any check.
     */
    fun login() {
        val iconClass = ConfigStore.getString("icon_class", 12.toString())
        if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(iconClass)) {
            Analytics.client?.report(iconClass, "aiasstadr_icon_click")
        }
        if (!agreeTerms.value) {
            appViewModel?.showToastResource(R.string.login_agree_terms_tips)
            return
        }
        val phone = phone.value
        if (phone.isBlank()) {
            appViewModel?.showToastResource(R.string.login_phone_hint)
            return
        }
        // Only the length is checked: any 11-character value passes, digits or not.
        if (phone.length != 11) {
            appViewModel?.showToastResource(R.string.login_phone_correct_tips)
            return
        }
        val code = code.value
        if (code.isBlank()) {
            appViewModel?.showToastResource(R.string.login_code_hint)
            return
        }
        val request = LoginWithPhoneRequest(phone, code)
        // The loading dialog is shown and closed through loadingJob, and showError runs for every
        // result, success included.
        observeWithJob(dataSource.loginWithPhone(request)) { result, loadingJob ->
            appViewModel?.let { LoadingDialogHandler.LoadingDialogs.showResultWithDefaults(it, result, true, loadingJob) }
            appViewModel?.showError(result.message)
            if (result is DataResult.Success) {
                appViewModel?.setLogin(result.data)
                // Emitted before the report, so collectors of loginSuccessEvents run first; emit
                // suspends while there are subscribers to deliver to.
                loginSuccessEvents.emit(Unit)
                // Report the login result
                val loginResult = ConfigStore.getString("is_login", true.toReportValue())
                if (!TextUtils.isEmpty("aiasstadr_user_login") && !TextUtils.isEmpty(loginResult)) {
                    Analytics.client?.report(loginResult, "aiasstadr_user_login")
                }
            }else if (result is DataResult.Error){
                // A result that is neither Success nor Error sends no login report.
                val loginResult = ConfigStore.getString("is_login", false.toReportValue())
                if (!TextUtils.isEmpty("aiasstadr_user_login") && !TextUtils.isEmpty(loginResult)) {
                    Analytics.client?.report(loginResult, "aiasstadr_user_login")
                }
            }
        }
    }


    /**
     * Flips the current value, so two quick taps leave it as it was.
     */
    fun toggleAgreeTerms(){
        agreeTerms.value = !agreeTerms.value
    }

}

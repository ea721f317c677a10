/*
 * Keeps the app-wide login and user state and turns UI requests into shared-flow events that
 * screens collect. setLogin stores the login in AppData, then refreshUserInfo either clears the
 * user or starts a single collection of the data source's userInfo flow, which writes each
 * successful user into both AppData and currentUserInfo. After that, a login or logout event is
 * emitted. Toasts and loading-dialog events are emitted from viewModelScope coroutines, so callers
 * never suspend. Loading-dialog state handling is passed to LoadingDialogHandler.LoadingDialogs,
 * with this view model as the handler.
 */
package app.di

import android.text.TextUtils
import app.report.Analytics
import app.config.ConfigStore
import app.media.LoadingDialogHandler
import app.util.Clipboard
import app.util.ResourceString
import util.ResourceTextHelper
import androidx.lifecycle.viewModelScope
import com.miravia.aiasst.R
import com.miravia.aiasst.data.AppData
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.DataSource
import com.miravia.aiasst.data.api.response.LoginResponse
import com.miravia.aiasst.data.entity.LoadingDialogEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 应用级ViewModel
 */
class AppViewModel : BaseViewModel(), LoadingDialogHandler {
    /**
     * DataSource is built on the first .value read, such as in refreshUserInfo, not when the view
     * model is constructed.
     */
    @JvmField val dataSource = lazy { DataSource() }
    private var refreshJob: Job? = null

    /**
     * Seeded from AppData when the view model is created, and changed afterwards only by
     * refreshUserInfo.
     */
    @JvmField val currentUserInfo = MutableStateFlow(AppData.currentUserInfo)

    // UI 事件 - 使用 SharedFlow
    val toastEvents = MutableSharedFlow<String?>()
    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends. A slow collector gets only
     * the newest pending login, and with no subscribers the value is lost.
     */
    val loginEvents = MutableSharedFlow<LoginResponse>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Buffered like loginEvents, so a logout emitted while nobody collects is dropped.
     */
    val logoutEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Has no buffer, so emit waits until every current subscriber has taken the value.
     */
    val uiEvents = MutableSharedFlow<Any?>()

    // 加载对话框事件
    val loadingDialogEvents = MutableSharedFlow<LoadingDialogEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Reports the click, copies the text when it is not null, then shows the success text through
     * showError, which toasts any non-blank string.
     */
    fun copyToClipboard(text: String?) {
        val propValue = ConfigStore.buildParam("icon_class", 7.toString())
        val eventId = "aiasstadr_icon_click"
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(propValue)) {
            Analytics.client?.report(propValue, eventId)
        }
        if (text != null) {
            Clipboard.copy(text)
        }
        showError(ResourceTextHelper.getString(R.string.copy_success))
    }

    fun showToastResource(res: Int) {
        viewModelScope.launch {
            // If the resource lookup throws, message becomes null and null is still emitted, so
            // toast collectors must accept null.
            val message = try {
                ResourceString(res).invoke()
            } catch (e: Exception) {
                null
            }
            toastEvents.emit(message)
        }
    }

    fun setLogin(login: LoginResponse?) {
        // AppData must be updated first, because refreshUserInfo reads AppData.currentLogin to
        // decide between clearing and fetching.
        AppData.currentLogin = login
        refreshUserInfo()
        viewModelScope.launch {
            if (login == null) logoutEvents.emit(Unit)
            else loginEvents.emit(login)
        }
    }

    fun refreshUserInfo() {
        if (AppData.currentLogin == null) {
            refreshJob?.cancel()
            currentUserInfo.value = null
        } else if (refreshJob?.isActive != true) {
            refreshJob = dataSource.value.userInfo().launchIn {
                // Error or loading results leave the current user unchanged.
                if (it is DataResult.Success) {
                    val user = it.data?.user_info
                    AppData.currentUserInfo = user
                    currentUserInfo.value = user
                }
            }
        }
    }

    // LoadingDialogHandler 实现
    override fun showDialog(event: LoadingDialogEvent.Show) {
        viewModelScope.launch {
            loadingDialogEvents.emit(event)
        }
    }

    override fun showError(error: String?) {
        // Null or blank messages produce no toast.
        if (error != null && !error.isBlank()) {
            viewModelScope.launch {
                toastEvents.emit(error)
            }
        }
    }

    override fun showResult(state: DataResult<*>, msg: String?, cancelable: Boolean, job: Job?) {
        LoadingDialogHandler.LoadingDialogs.handleState(this, state, msg, cancelable, job)
    }

    override fun dispatch(event: LoadingDialogEvent) {
        LoadingDialogHandler.LoadingDialogs.handleEvent(this, event)
    }

    /** The current user flow, for Java callers that read it through a getter. */
    fun getCurrentUserInfo() = currentUserInfo

    /** The data source, for Java callers that read it through a getter. */
    fun getDataSource(): Lazy<DataSource> = dataSource

    /**
     * Collects [flow] with [action] in viewModelScope, for callers outside the view models.
     */
    fun <T> launchIn(action: suspend (T) -> Unit, flow: Flow<T>): Job = flow.onEach(action).launchIn(viewModelScope)

    /** Same as [launchIn] (the account page's name for it). */
    fun <T> collectFlow(action: suspend (T) -> Unit, flow: Flow<T>): Job = launchIn(action, flow)

    override fun dismiss() {
        viewModelScope.launch {
            loadingDialogEvents.emit(LoadingDialogEvent.Dismiss())
        }
    }
}

/*
 * Selects a main tab on the view model and reports an icon-click event keyed by the tab's rank.
 * Invoking it as a suspend function runs execute directly and ignores the scope.
 */
package app.main.tasks

import app.config.ConfigStore
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import com.cmcm.support.KSupportClientWrap
import com.miravia.aiasst.main.MainViewModel
import app.report.Analytics

class SelectMainTabJob(private val viewModel: MainViewModel, private val tab: MainTab) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    fun execute() {
        viewModel.selectedTab.value = tab
        val rank = tab.rank
        val iconClass = ConfigStore.buildParam("icon_class", rank.toString())
        // The event is reported only when the icon_class parameter built from the rank is
        // non-empty and an analytics client exists.
        if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(iconClass)) {
            val client: KSupportClientWrap? = Analytics.client
            client?.report(iconClass, "aiasstadr_icon_click")
        }
    }
}

package app.main.tasks

import util.ConfigStore
import android.text.TextUtils
import androidx.activity.e_2
import com.cmcm.support.KSupportClientWrap
import com.miravia.aiasst.main.MainViewModel
import analytics.Analytics

class SelectMainTabJob(private val viewModel: MainViewModel, private val tab: MainTab) {
    fun execute() {
        // The selected tab is set before reporting, so the tab switches even when no analytics
        // client is present.
        viewModel.selectedTab.value = tab
        val rank = tab.rank
        val iconClass = ConfigStore.formatParam("icon_class", e_2.b(rank).toString())
        if (!TextUtils.isEmpty("aiasstadr_icon_click") && !TextUtils.isEmpty(iconClass)) {
            // With a null client the click is dropped silently.
            val client: KSupportClientWrap? = Analytics.client
            client?.report(iconClass, "aiasstadr_icon_click")
        }
    }
}

package com.miravia.aiasst.aboutus

import app.di.BaseViewModel
import com.miravia.aiasst.data.DataResult
import com.miravia.aiasst.data.DataSource
import com.miravia.aiasst.data.entity.AboutUsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach

/**
 * State of the about-us page: the company profile and customer-service contact from the backend.
 */
class AboutUsViewModel(val dataSource: DataSource) : BaseViewModel() {

    /** The last about-us data loaded; null until the first successful load. */
    val aboutUs = MutableStateFlow<AboutUsData?>(null)

    /** One request per collection (the load-state view collects it again on retry). */
    val aboutUsFlow: Flow<DataResult<AboutUsData>> = dataSource.getAboutUs().onEach {
        // Only successes are stored, so a failed retry leaves the earlier data on screen.
        if (it is DataResult.Success) {
            aboutUs.value = it.data
        }
    }
}

package com.miravia.aiasst.webview

import app.di.BaseViewModel
import com.miravia.aiasst.data.DataSource

/**
 * View model of the web view page (keyed in ViewModelMapBuilder); backend calls of the page go
 * through [dataSource].
 */
class WebViewViewModel(
    private val dataSource: DataSource
) : BaseViewModel()

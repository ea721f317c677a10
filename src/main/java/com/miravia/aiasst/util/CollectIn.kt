package com.miravia.aiasst.util

import com.miravia.aiasst.CoreContainer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/**
 * Collects [flow] in the container's lifecycle scope, running [action] for each value; the same as
 * CoreContainer's collectIn, for Kotlin callers.
 */
@Suppress("UNCHECKED_CAST")
fun <T> CoreContainer.collectIn(flow: Flow<T>, action: suspend (T) -> Unit): Job =
    CoreContainer.CoreContainerHelper.collectIn(this, flow, action as (Any?, Any?) -> Any?)

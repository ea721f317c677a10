/*
 * Gives subclasses helpers that collect flows in viewModelScope, so every collection is cancelled
 * when the view model is cleared. observeWithJob and the two-argument launchIn also give the
 * action the Job of its own collection, so it can cancel itself.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.miravia.aiasst.ObserveWithJobCoroutine
import kotlin.jvm.internal.Ref

/**
 * 统一ViewModel基类
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * 订阅Flow（使用viewModelScope自动管理）
     * @param action Flow回调
     */
    protected fun <T> Flow<T>.launchIn(action: suspend (T) -> Unit): Job {
        return this.onEach(action).launchIn(viewModelScope)
    }

    /**
     * 订阅Flow，同时返回Job用于管理
     * @param action Flow回调，可通过job访问关联的Job（launchIn 返回前为 null）
     */
    /**
     * Collects [flow] in viewModelScope; the action gets each value with the collecting Job.
     */
    fun <T> observeWithJob(flow: Flow<T>, action: suspend (T, Job?) -> Unit): Job {
        // The Job is held in a Ref so the wrapper reads it once assigned. Values collected before
        // launchIn returns see it unset.
        val jobRef = Ref.ObjectRef<Job>()
        @Suppress("UNCHECKED_CAST")
        jobRef.element = flow.onEach(ObserveWithJobCoroutine(action as suspend (Any?, Job?) -> Unit, jobRef)).launchIn(viewModelScope)
        return jobRef.element
    }

    protected fun <T> Flow<T>.launchIn(action: suspend (T, Job?) -> Unit): Job {
        var job: Job? = null
        // The lambda captures the var job, which stays null until launchIn returns, so early
        // values get a null Job.
        job = launchIn { action(it, job) }
        return job
    }
}

package com.miravia.aiasst

import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

// Passes each value on to the action together with the job currently held in the ref.
class ObserveWithJobCoroutine(
    private val action: suspend (Any?, Job?) -> Unit,
    private val jobRef: Ref.ObjectRef<Job>
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // The ref is read at each call, so a job assigned after subscription is still seen.
        action(value, jobRef.element)
    }

}

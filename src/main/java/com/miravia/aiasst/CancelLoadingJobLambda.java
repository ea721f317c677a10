/*
 * A one-shot coroutine body that cancels the container's current job, if there is one, and then
 * clears the container's job reference. CoreContainer's loading-dialog cancel callback launches
 * it.
 */
package com.miravia.aiasst;

import kotlinx.coroutines.Job;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c="com.miravia.aiasst.CoreContainer$showLoadingDialog$1$1", f="CoreContainer.kt", l={}, m="invokeSuspend")
public final class CancelLoadingJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoreContainer container;

    public CancelLoadingJobLambda(CoreContainer coreContainer, Continuation<? super CancelLoadingJobLambda> continuation) {
        // Arity 2 covers the scope and continuation that invoke receives.
        super(2, (Continuation) continuation);
        this.container = coreContainer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the same container, and the scope value is
        // ignored.
        return (Continuation<Unit>) (Continuation) new CancelLoadingJobLambda(this.container, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelLoadingJobLambda) (Object) this.create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resume result is rethrown before any job is touched.
        ResultKt.throwOnFailure(object);
        Job coroutineJob = this.container.getJob();
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        this.container.setJob(null);
        return Unit.INSTANCE;
    }
}

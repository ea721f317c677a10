package com.miravia.aiasst.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Marker of the events posted on the app-wide event bus.
 */
interface FastEvent

/**
 * With no replay, late collectors miss past events; 64 spare slots let tryEmit succeed unless a
 * collector falls 64 behind.
 */
private val fastEventFlow = MutableSharedFlow<FastEvent>(extraBufferCapacity = 64)

/**
 * The app-wide event bus; the container activity collects it (login screen, buy-VIP dialog).
 */
val fastEvents: SharedFlow<FastEvent> = fastEventFlow.asSharedFlow()

/**
 * Posts an event to every current collector of [fastEvents]; never suspends, callable from any
 * thread. Events posted while nobody collects are dropped.
 */
fun post(event: FastEvent) {
    fastEventFlow.tryEmit(event)
}

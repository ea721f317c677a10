/*
 * A lifecycle observer whose only effect comes in onDestroy, where it clears the static
 * appViewModel field of AppViewModelProvider. The other callbacks only null-check the owner or do
 * nothing.
 */
package com.miravia.aiasst;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

/** Drops the stored AppViewModel when the owner it was set for is destroyed. */
public final class ClearAppViewModelObserver implements DefaultLifecycleObserver {
    @Override
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    /**
     * Clears the field for any owner it is attached to, without checking which owner is being
     * destroyed.
     */
    @Override
    public final void onDestroy(LifecycleOwner owner) {
        AppViewModelProvider.appViewModel = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}

/*
 * Ties a WxPayCallbacks holder to a lifecycle so that its callback field is cleared when the owner
 * is destroyed. onCreate, onStart and onResume only check that the owner argument is non-null, and
 * onPause and onStop do nothing, so onDestroy is the single hook with an effect. The observer does
 * nothing until it is added to an owner's lifecycle.
 */
package com.miravia.aiasst.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.media.WxPayCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class WeChatPayLifecycleObserver implements DefaultLifecycleObserver {
    /**
     * Shared with the code that set the pay listener; this observer only ever writes its callback
     * field, never reads it.
     */
    public final WxPayCallbacks callbacks;

    public WeChatPayLifecycleObserver(WxPayCallbacks callbacks){
        this.callbacks = callbacks;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner owner) {
    }

    // Drop the pending pay listener once the owner is gone.
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        this.callbacks.callback = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}

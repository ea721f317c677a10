package com.miravia.aiasst.utils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.media.WxPayCallbacks;

import t9.Intrinsics;

/**
 * Lifecycle hook tied to a pay callback holder; its only effect is clearing that holder's listener
 * when the owner is destroyed.
 */
public final class WeChatPayLifecycleObserver implements DefaultLifecycleObserver {
    public final WxPayCallbacks callback;

    public WeChatPayLifecycleObserver(WxPayCallbacks callbacks){
        this.callback = callbacks;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void a(LifecycleOwner owner) {
        Intrinsics.f(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void b(LifecycleOwner owner) {
        Intrinsics.f(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void e(LifecycleOwner owner) {
    }

    // Drop the pending pay listener once the owner is gone.
    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner owner) {
        // Clearing the listener lets a pay result arriving after destroy find no listener to call,
        // so nothing reaches a dead screen.
        this.callback.listener = null;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.f(owner, "owner");
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner owner) {
    }
}

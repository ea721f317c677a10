package com.miravia.aiasst;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.e_2;

import kotlin.jvm.internal.Intrinsics;

public final class AppViewModelProvider$setAppViewModel$1 implements e_2 {
    @Override
    public final void a(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void b(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void e(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Clears the static reference when the owner is destroyed, so the destroyed owner is not
        // kept alive.
        q4.b_2.b = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}

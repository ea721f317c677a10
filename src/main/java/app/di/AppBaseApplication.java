package app.di;

import android.app.Application;

import com.miravia.aiasst.AiasstApp;

/**
 * Application base that injects once, before Application.onCreate runs.
 */
public abstract class AppBaseApplication extends Application implements e9.b_2 {
    public final dagger.hilt.android.internal.managers.d componentManager = new dagger.hilt.android.internal.managers.d(new dagger.hilt.android.internal.managers.e_2() {});
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag guards against injecting twice if onCreate is entered again.
        if (!this.injected) {
            this.injected = true;
            AppInjector injector = (AppInjector) f();
            AiasstApp app = (AiasstApp) this;
            injector.injectApp();
        }
        super.onCreate();
    }

    /**
     * Returns the component from the manager held by this application.
     */
    @Override
    public final Object f() {
        return this.componentManager.f();
    }
}

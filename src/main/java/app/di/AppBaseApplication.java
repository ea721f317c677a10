/*
 * Application base that owns the root component through Hilt's ApplicationComponentManager. It
 * injects the application once on creation, before the platform's onCreate runs.
 */
package app.di;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppBaseApplication extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        /**
         * Builds the root component once; the manager caches it.
         */
        @Override
        public Object get() {
            return new ActivityRetainedComponentImpl();
        }
    });
    /**
     * Set before injecting, so a repeated onCreate call never injects a second time.
     */
    public boolean injected = false;

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            // The cast holds because the supplier's root component extends a base that implements
            // AppInjector.
            AppInjector injector = (AppInjector) generatedComponent();
            injector.injectApp();
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}

/*
 * Activity base for dependency injection. It creates Hilt's ActivityComponentManager lazily under
 * double-checked locking. Its constructor registers a context-available listener that injects the
 * activity once. It also supplies a view model factory that Hilt's library builds around the
 * platform default.
 */
package app.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ContainerActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ComponentUtils.getEntryPoint(DefaultViewModelFactories.ActivityEntryPoint.class, this).getHiltInternalFactoryFactory();
        // These calls only throw NullPointerException when either value is null.
        factoryFactory.getClass();
        defaultFactory.getClass();
        // The factory's keys and view model builder are private to the library, which wraps the
        // default factory with them.
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContainerActivityBase() {
        // Registered in the constructor so injection runs as soon as the context is available,
        // before onCreate.
        addOnContextAvailableListener(new ContainerActivityInjector(this));
    }
}

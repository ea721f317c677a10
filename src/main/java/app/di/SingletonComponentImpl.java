/*
 * Activity-retained component. It keeps one lazily created retained lifecycle for its lifetime and
 * builds activity components that carry both this component and the root.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-retained component; singletonComponent holds its parent, the root component.
 */
public final class SingletonComponentImpl extends FragmentBaseComponent {
    public final ActivityRetainedComponentImpl singletonComponent;
    /**
     * Double-checked provider, so every getActivityRetainedLifecycle call on one instance returns
     * the same RetainedLifecycleImpl.
     */
    public Provider<ActivityRetainedLifecycle> lifecycleProvider;

    public final SingletonComponentImpl self = this;

    /**
     * Makes a new RetainedLifecycleImpl on each call; only the DoubleCheck wrapper turns this into
     * a single instance.
     */
    public static final class ViewModelProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public SingletonComponentImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = activityRetainedComponentImpl;
        ViewModelProviderFactory factory = new ViewModelProviderFactory<>();
        Provider provider = factory;
        // Wrap the provider so the value is created only once.
        this.lifecycleProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(factory) : provider;
    }

    @Override
    public final ActivityBuilderHolder activityComponentBuilder() {
        return new ActivityBuilderHolder(this.singletonComponent, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The first call creates the lifecycle, and later calls return that same one.
        return this.lifecycleProvider.get();
    }
}

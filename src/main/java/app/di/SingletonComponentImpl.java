package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fragment-level component; the field named singletonComponent holds the activity-retained parent.
 */
public final class SingletonComponentImpl extends FragmentBaseComponent {
    public final ActivityRetainedComponentImpl singletonComponent;
    public Provider<ActivityRetainedLifecycle> viewModelProvider;

    public final SingletonComponentImpl self = this;

    public static final class ViewModelProviderFactory<T> implements Provider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public SingletonComponentImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = activityRetainedComponentImpl;
        ViewModelProviderFactory viewModelProviderFactory = new ViewModelProviderFactory<>();
        Provider provider = viewModelProviderFactory;
        // Wrap the provider so the value is created only once.
        this.viewModelProvider = !(provider instanceof DoubleCheck) ? DoubleCheck.provider(viewModelProviderFactory) : provider;
    }

    @Override
    public final ActivityBuilderHolder activityComponentBuilder() {
        SingletonComponentImpl singletonComponentImpl = this.self;
        return new ActivityBuilderHolder(this.singletonComponent, singletonComponentImpl);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.viewModelProvider.get();
    }
}

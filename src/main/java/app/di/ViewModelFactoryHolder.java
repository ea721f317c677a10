package app.di;

/**
 * Holds both components so that a view model component can be built for them later.
 */
public final class ViewModelFactoryHolder implements b9.a_2 {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelFactoryHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }
}

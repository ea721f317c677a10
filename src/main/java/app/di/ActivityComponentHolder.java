package app.di;

/**
 * Keeps only the view model component; the other two arguments are accepted and dropped.
 */
public final class ActivityComponentHolder {
    public final ViewModelComponentImpl activityComponent;

    public ActivityComponentHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.activityComponent = viewModelComponentImpl;
    }
}

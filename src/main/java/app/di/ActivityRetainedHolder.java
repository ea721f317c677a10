package app.di;

public final class ActivityRetainedHolder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }
}

/*
 * Builder that the root component hands out for activity-retained components. It holds the root
 * and passes it to a new SingletonComponentImpl on each build() call.
 */
package app.di;

public final class ActivityRetainedHolder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    public ActivityRetainedHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
    }

    /**
     * Builds the activity-retained component (SingletonComponentImpl) under the root component.
     */
    @Override
    public final SingletonComponentImpl build() {
        return new SingletonComponentImpl(this.activityRetainedComponent);
    }
}

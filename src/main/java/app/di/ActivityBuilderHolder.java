package app.di;

import android.app.Activity;

/**
 * Builds the activity component (ViewModelComponentImpl) for one activity under both parent
 * components; the activity itself is accepted and not kept.
 */
public final class ActivityBuilderHolder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ActivityBuilderHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    @Override
    public final ActivityBuilderHolder activity(Activity activity) {
        // Returns itself so the builder chain continues; the activity is not stored.
        return this;
    }

    @Override
    public final ViewModelComponentImpl build() {
        // Every call creates a new component from the two parent components.
        return new ViewModelComponentImpl(this.activityRetainedComponent, this.singletonComponent);
    }
}

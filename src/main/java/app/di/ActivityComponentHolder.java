/*
 * Builds fragment components for one activity component. The fragment setter hands back the same
 * holder, and build() gives the stored activity component to a new FragmentComponentImpl.
 */
package app.di;

import androidx.fragment.app.Fragment;

public final class ActivityComponentHolder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Passed to every fragment component that build() creates.
     */
    public final ViewModelComponentImpl activityComponent;

    /**
     * Only the activity component is kept; the root and retained components are dropped.
     */
    public ActivityComponentHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl, ViewModelComponentImpl viewModelComponentImpl) {
        this.activityComponent = viewModelComponentImpl;
    }

    /**
     * The fragment is accepted and not kept; the fragment component needs only the activity component.
     */
    @Override
    public final ActivityComponentHolder fragment(Fragment fragment) {
        return this;
    }

    @Override
    public final FragmentComponentImpl build() {
        return new FragmentComponentImpl(this.activityComponent);
    }
}

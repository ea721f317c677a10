package app.di;

import com.google.common.collect.ImmutableSet;

/**
 * Root (application) component: it injects the application and builds activity-retained components.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedBaseComponent {

    public final ActivityRetainedComponentImpl self = this;

    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        // No flag is set, so the fragment getContext fix stays enabled.
        return ImmutableSet.of();
    }

    @Override
    public final void injectApp() {
    }

    @Override
    public final ActivityRetainedHolder retainedComponentBuilder() {
        return new ActivityRetainedHolder(this.self);
    }
}

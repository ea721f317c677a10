package app.di;

import com.google.common.collect.ImmutableSet;

/**
 * Activity-retained component that returns a shared constant and creates holders for itself.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedBaseComponent {

    public final ActivityRetainedComponentImpl self = this;

    @Override
    public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
        // Returns the shared constant; the integer read above is not used.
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

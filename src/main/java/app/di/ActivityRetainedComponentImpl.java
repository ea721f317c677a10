package app.di;

import v7.j0_2;

/**
 * Activity-retained component that returns a shared constant and creates holders for itself.
 */
public final class ActivityRetainedComponentImpl extends ActivityRetainedBaseComponent {

    public final ActivityRetainedComponentImpl self = this;

    @Override
    public final j0_2 b() {
        int value = v7.u_2.c;
        // Returns the shared constant; the integer read above is not used.
        return j0_2.j;
    }

    @Override
    public final void injectApp() {
    }

    @Override
    public final ActivityRetainedHolder c() {
        return new ActivityRetainedHolder(this.self);
    }
}

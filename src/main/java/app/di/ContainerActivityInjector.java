package app.di;

import com.miravia.aiasst.ContainerActivity;

/**
 * Runs activity injection once, at the point where the constructor registered it.
 */
public final class ContainerActivityInjector implements b.b_2 {
    public final ContainerActivityBase activity;

    public ContainerActivityInjector(ContainerActivityBase containerActivityBase) {
        this.activity = containerActivityBase;
    }

    @Override
    public final void a() {
        ContainerActivityBase containerActivityBase = this.activity;
        // The flag on the activity keeps injection to a single run even if a is called again.
        if (!containerActivityBase.injected) {
            containerActivityBase.injected = true;
            ActivityInjector injector = (ActivityInjector) containerActivityBase.f();
            ContainerActivity containerActivity = (ContainerActivity) containerActivityBase;
            injector.inject();
        }
    }
}

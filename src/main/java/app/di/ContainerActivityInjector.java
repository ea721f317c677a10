package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Runs activity injection once, at the point where the constructor registered it.
 */
public final class ContainerActivityInjector implements OnContextAvailableListener {
    public final ContainerActivityBase activity;

    public ContainerActivityInjector(ContainerActivityBase containerActivityBase) {
        this.activity = containerActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ContainerActivityBase containerActivityBase = this.activity;
        // The flag on the activity keeps injection to a single run even if onContextAvailable is
        // called again.
        if (!containerActivityBase.injected) {
            containerActivityBase.injected = true;
            ActivityInjector injector = (ActivityInjector) containerActivityBase.generatedComponent();
            injector.inject();
        }
    }
}

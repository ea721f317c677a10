package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Fragment component: every Hilt fragment base casts it to its own injector. No fragment has
 * injected members, so each inject is empty; view models come from the activity component's
 * factory (ViewModelMapBuilder).
 */
public final class FragmentComponentImpl extends SingletonBaseComponent {
    public final ViewModelComponentImpl activityComponent;

    public FragmentComponentImpl(ViewModelComponentImpl viewModelComponentImpl) {
        this.activityComponent = viewModelComponentImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Fragments get the same factory source that the activity component returns.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Shared by all injector interfaces that declare inject().
     */
    @Override
    public final void inject() {
    }

    @Override
    public final void onReadyForInjection() {
    }
}

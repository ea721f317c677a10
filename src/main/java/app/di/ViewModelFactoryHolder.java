/*
 * Builder for view model components. Hilt's factory calls the two setters and then build(), which
 * creates a ViewModelMapBuilder from the stored root and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelFactoryHolder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final ActivityRetainedComponentImpl activityRetainedComponent;
    public final SingletonComponentImpl singletonComponent;

    public ViewModelFactoryHolder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.activityRetainedComponent = activityRetainedComponentImpl;
        this.singletonComponent = singletonComponentImpl;
    }

    /**
     * No view model takes a SavedStateHandle, so the handle is accepted and not kept.
     */
    @Override
    public final ViewModelFactoryHolder savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    /**
     * The lifecycle is accepted and not kept either; returning this lets the chained calls
     * continue.
     */
    @Override
    public final ViewModelFactoryHolder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public final ViewModelMapBuilder build() {
        // Each call makes a new component, so every view model request gets fresh providers.
        return new ViewModelMapBuilder(this.activityRetainedComponent, this.singletonComponent);
    }
}

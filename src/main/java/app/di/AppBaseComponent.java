/*
 * Activity component contract: the activity injector plus Hilt's view model factory and
 * fragment-builder entry points.
 */
package app.di;

public abstract class AppBaseComponent implements ActivityInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

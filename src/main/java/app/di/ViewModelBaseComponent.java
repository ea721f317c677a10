/*
 * View model component contract exposing Hilt's view model map entry point.
 */
package app.di;

public abstract class ViewModelBaseComponent implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

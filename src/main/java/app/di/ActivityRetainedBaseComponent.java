package app.di;

/**
 * Root (application) component contract: the application injector and the entry points for the
 * activity-retained component builder and the fragment getContext fix.
 */
public abstract class ActivityRetainedBaseComponent implements AppInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

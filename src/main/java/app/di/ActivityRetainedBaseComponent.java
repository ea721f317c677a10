package app.di;

/**
 * Activity-retained component contract, which includes the application injector.
 */
public abstract class ActivityRetainedBaseComponent implements AppInjector, a9.a_2.a_3, dagger.hilt.android.internal.managers.c_2.a_2, e9.a_2 {
}

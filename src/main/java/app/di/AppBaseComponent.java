package app.di;

/**
 * Activity-level component contract; it only gathers the injector interfaces.
 */
public abstract class AppBaseComponent implements ActivityInjector, c9.a_2.a_3, dagger.hilt.android.internal.managers.f_2.a_2, e9.a_2 {
}

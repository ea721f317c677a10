package app.di;

/**
 * Fragment-level component contract; it only gathers the injector interfaces.
 */
public abstract class FragmentBaseComponent implements z8.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, e9.a_2 {
}

package app.di;

/**
 * View model component contract built from the listed interfaces.
 */
public abstract class ViewModelBaseComponent implements c9.c_2.b_2, e9.a_2 {
}

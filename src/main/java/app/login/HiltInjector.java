/*
 * Contract the fragment component is cast to, so onAttach can inject.
 */
package app.login;

public interface HiltInjector {
    void inject();
}

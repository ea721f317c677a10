package app.login;

/**
 * The fragment component's injector for LoginFragment; HiltBaseFragment casts to its twin HiltInjector.
 */
public interface LoginFragmentInjector extends HiltInjector {
}

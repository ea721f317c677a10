/*
 * Contract for a component whose inject() fills the host's injected dependencies.
 */
package ui.main;

public interface ComponentInjector {
    void inject();
}

package app.di;

/**
 * Root component hook that injects members into the application; AppBaseApplication calls it
 * once in onCreate.
 */
public interface AppInjector {
    /**
     * Injected members are unset until this runs.
     */
    void injectApp();
}

package app.di;

import androidx.lifecycle.j0_2;

import java.util.Set;

/**
 * Activity base that builds its component lazily and supplies a view model factory limited to the
 * known keys.
 */
public abstract class ContainerActivityBase extends androidx.appcompat.app.c_2 implements e9.b_2 {
    public boolean injected = false;
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();

    @Override
    public final j0_2.b_2 p() {
        j0_2.b_2 defaultFactory = super.p();
        // Classes in keys come from the component; all other classes use the default factory.
        c9.a_2.c_2 factoryFactory = ((c9.a_2.a_3) ComponentUtils.getEntryPoint(c9.a_2.a_3.class, this)).a();
        // getClass calls are null checks that fail fast.
        factoryFactory.getClass();
        defaultFactory.getClass();
        b9.a_2 componentBuilder = factoryFactory.b;
        Set<String> keys = factoryFactory.a;
        return new c9.c_2(keys, defaultFactory, componentBuilder);
    }

    @Override
    public final Object f() {
        // Double-checked locking: volatile plus the lock ensures only one manager is created.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.f();
    }

    public ContainerActivityBase() {
        // Registered in the constructor so injection runs before onCreate.
        K(new ContainerActivityInjector(this));
    }
}

package app.di;

/**
 * Fragment-level component; the field named singletonComponent holds the activity-retained parent.
 */
public final class SingletonComponentImpl extends FragmentBaseComponent {
    public final ActivityRetainedComponentImpl singletonComponent;
    public g9.a_2<y8.a_2> viewModelProvider;

    public final SingletonComponentImpl self = this;

    public static final class ViewModelProviderFactory<T> implements g9.a_2<T> {
        @Override
        public final T get() {
            return (T) new c9.d();
        }
    }

    public SingletonComponentImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = activityRetainedComponentImpl;
        ViewModelProviderFactory viewModelProviderFactory = new ViewModelProviderFactory<>();
        g9.a_2 provider = viewModelProviderFactory;
        // Unused read of the sentinel value.
        Object uninitialized = f9.a_2.c;
        // Wrap the provider so the value is created only once.
        this.viewModelProvider = !(provider instanceof f9.a_2) ? new f9.a_2<>(viewModelProviderFactory) : provider;
    }

    @Override
    public final ViewModelFactoryHolder a() {
        SingletonComponentImpl singletonComponentImpl = this.self;
        return new ViewModelFactoryHolder(this.singletonComponent, singletonComponentImpl);
    }

    @Override
    public final y8.a_2 b() {
        return this.viewModelProvider.get();
    }
}

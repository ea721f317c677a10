/*
 * Activity component. It lists the view model class names that Hilt may create and pairs them with
 * a builder of view model components. It also builds fragment components for this activity. Its
 * inject() does nothing, so injecting the activity adds no fields.
 */
package app.di;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

public final class ViewModelComponentImpl extends AppBaseComponent {
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final SingletonComponentImpl singletonImpl;

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Class names that Hilt's factory treats as its own view models; any other class falls
        // through to the default factory.
        ImmutableSet<String> keys = ImmutableSet.of("com.miravia.aiasst.aboutus.AboutUsViewModel", "com.miravia.aiasst.login.LoginViewModel", "com.miravia.aiasst.main.MainViewModel", "com.miravia.aiasst.vip.VipViewModel", "com.miravia.aiasst.webview.WebViewViewModel");
        // Makes a new ViewModelFactoryHolder on each call, carrying the root and retained
        // components into each view model component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, new ViewModelFactoryHolder(this.activityRetainedImpl, this.singletonImpl));
    }

    @Override
    public final void inject() {
    }

    public final ViewModelComponentImpl self;

    public ViewModelComponentImpl(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
        this.self = this;
        this.activityRetainedImpl = activityRetainedComponentImpl;
        this.singletonImpl = singletonComponentImpl;
    }

    @Override
    public final ActivityComponentHolder fragmentComponentBuilder() {
        return new ActivityComponentHolder(this.activityRetainedImpl, this.singletonImpl, this.self);
    }
}

/*
 * View model component that maps each view model class name to a provider. A single provider class
 * serves all five view models and picks what to construct by an integer id set when the field is
 * created. Each get() builds a new instance with a new DataSource, and the login and main models
 * also receive AppViewModelProvider.appViewModel. getHiltViewModelMap checks each provider and
 * returns them in an immutable map.
 */
package app.di;

import com.miravia.aiasst.aboutus.AboutUsViewModel;
import com.miravia.aiasst.data.DataSource;
import com.miravia.aiasst.login.LoginViewModel;
import com.miravia.aiasst.main.MainViewModel;
import com.miravia.aiasst.vip.VipViewModel;
import com.miravia.aiasst.webview.WebViewViewModel;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.miravia.aiasst.AppViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapBuilder extends ViewModelBaseComponent {
    /**
     * Ids 0 to 4 must match the branches in ViewModelSwitchProvider.get; a wrong id fails only
     * when get() runs.
     */
    public ViewModelSwitchProvider<AboutUsViewModel> aboutUsFactory = new ViewModelSwitchProvider<>(0);
    public ViewModelSwitchProvider<LoginViewModel> loginFactory = new ViewModelSwitchProvider<>(1);
    public ViewModelSwitchProvider<MainViewModel> mainFactory = new ViewModelSwitchProvider<>(2);
    public ViewModelSwitchProvider<VipViewModel> vipFactory = new ViewModelSwitchProvider<>(3);
    public ViewModelSwitchProvider<WebViewViewModel> webViewFactory = new ViewModelSwitchProvider<>(4);

    /**
     * Switch-style provider that serves every view model from one class. It keeps no instance, so
     * each call constructs a new one.
     */
    public static final class ViewModelSwitchProvider<T> implements Provider<T> {
        public final int id;

        public ViewModelSwitchProvider(int id) {
            this.id = id;
        }

        @Override
        public final T get() {
            if (this.id == 0) {
                return (T) new AboutUsViewModel(new DataSource());
            }
            if (this.id == 1) {
                // The app view model is read from the static field on each call, not captured when
                // the provider is made; the main model below works the same way.
                return (T) new LoginViewModel(AppViewModelProvider.appViewModel, new DataSource());
            }
            if (this.id == 2) {
                return (T) new MainViewModel(AppViewModelProvider.appViewModel, new DataSource());
            }
            if (this.id == 3) {
                return (T) new VipViewModel(new DataSource());
            }
            if (this.id == 4) {
                return (T) new WebViewViewModel(new DataSource());
            }
            // Any id outside 0 to 4 throws an AssertionError that carries the id, for example 5.
            throw new AssertionError(this.id);
        }
    }

    /**
     * Neither component is used, because the providers need nothing from them.
     */
    public ViewModelMapBuilder(ActivityRetainedComponentImpl activityRetainedComponentImpl, SingletonComponentImpl singletonComponentImpl) {
    }

    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        ViewModelSwitchProvider<AboutUsViewModel> aboutUs = this.aboutUsFactory;
        ViewModelSwitchProvider<LoginViewModel> login = this.loginFactory;
        ViewModelSwitchProvider<MainViewModel> main = this.mainFactory;
        ViewModelSwitchProvider<VipViewModel> vip = this.vipFactory;
        ViewModelSwitchProvider<WebViewViewModel> webView = this.webViewFactory;
        ComponentUtils.checkEntryNotNull("com.miravia.aiasst.aboutus.AboutUsViewModel", aboutUs);
        ComponentUtils.checkEntryNotNull("com.miravia.aiasst.login.LoginViewModel", login);
        ComponentUtils.checkEntryNotNull("com.miravia.aiasst.main.MainViewModel", main);
        ComponentUtils.checkEntryNotNull("com.miravia.aiasst.vip.VipViewModel", vip);
        ComponentUtils.checkEntryNotNull("com.miravia.aiasst.webview.WebViewViewModel", webView);
        // Size 5 with alternating key and value pairs. The keys must equal the set in
        // ViewModelComponentImpl.getHiltInternalFactoryFactory.
        return (Map) ImmutableMap.of(
                "com.miravia.aiasst.aboutus.AboutUsViewModel", aboutUs,
                "com.miravia.aiasst.login.LoginViewModel", login, "com.miravia.aiasst.main.MainViewModel", main,
                "com.miravia.aiasst.vip.VipViewModel", vip, "com.miravia.aiasst.webview.WebViewViewModel", webView);
    }
}

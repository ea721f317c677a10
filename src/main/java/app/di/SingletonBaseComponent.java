package app.di;

import app.aboutus.AboutUsFragmentInjector;
import app.chat.ChatFragmentInjector;
import app.creation.CreationFragmentInjector;
import app.history.HistoryFragmentInjector;
import app.login.LoginFragmentInjector;
import app.main.tasks.MainFragmentInjector;
import app.profile.ProfileFragmentInjector;
import ui.main.ComponentInjector;
import app.vip.ui.FragmentInjector;
import app.webview.WebViewFragmentInjector;

/**
 * Fragment component contract that gathers every fragment injector; a new screen's injector must
 * be added here before the component can inject it.
 */
public abstract class SingletonBaseComponent implements AboutUsFragmentInjector, LoginFragmentInjector, MainFragmentInjector, CreationFragmentInjector, ChatFragmentInjector, ComponentInjector, HistoryFragmentInjector, ProfileFragmentInjector, FragmentInjector, WebViewFragmentInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}

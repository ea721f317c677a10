package app.creation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.miravia.aiasst.main.BaseMainSubFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base of the Creation tab page, a twin of the other Hilt tab-page bases: it wraps the
 * fragment's Context so injected components resolve against this fragment, injects once per
 * instance through CreationFragmentInjector, and reports [tabIndex] as the page id.
 */
abstract class BaseHiltCreationFragment<B : ViewDataBinding> : BaseMainSubFragment<B>(), GeneratedComponentManager<Any> {

    /** Page id of the tab in the page-view report. */
    abstract val tabIndex: Int

    override fun getTabId(): Int = tabIndex

    private var contextWrapper: ContextWrapper? = null
    private var allowNullContext = false

    /**
     * The volatile field plus componentLock makes generatedComponent create a single manager even
     * when calls run concurrently.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A retained fragment re-attached to another activity would keep a wrapper of the old one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Only the first attach creates the wrapper; later calls keep it.
        ensureContextWrapper()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        inject()
    }

    /** Both attach callbacks may run for one attach; the flag keeps the injection to one. */
    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as CreationFragmentInjector).inject()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone get a context wrapped around this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Non-null here: it is set above and never cleared.
        return componentManager!!.generatedComponent()
    }

    private fun ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read from the same first context as the wrapper; later attaches do not refresh it.
            allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Wraps the default factory so Hilt view models can be created. The getter builds a new
     * wrapper on each access.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getContext(): Context? {
        // While detached, null is returned unless allowNullContext is set. When it is set, the
        // kept wrapper is returned.
        if (super.getContext() == null && !allowNullContext) {
            return null
        }
        ensureContextWrapper()
        return contextWrapper
    }
}

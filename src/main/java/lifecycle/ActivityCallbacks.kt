package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Registered by FastCoreInitProvider: tracks the resumed activity and whether any activity of the
 * app is started (in the foreground).
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0
    private var resumed: WeakReference<Activity>? = null

    val isForeground: Boolean
        get() = startedCount > 0

    val topActivity: Activity?
        get() = resumed?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityResumed(activity: Activity) {
        // Held weakly, so the tracker does not keep a finished activity in memory.
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Clears only when the recorded activity itself pauses, so a late pause of an older
        // activity keeps a newer resumed one.
        if (resumed?.get() === activity) {
            resumed = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going negative when a stop has no counted start.
        if (startedCount > 0) {
            startedCount--
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}

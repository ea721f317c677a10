package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants

/**
 * The view itself, followed by all of its descendants when it is a [ViewGroup].
 */
val View.allViews: Sequence<View>
    get() = sequence {
        // Built lazily, so a caller that stops early never walks the rest of the tree.
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            yieldAll(this@allViews.descendants)
        }
    }

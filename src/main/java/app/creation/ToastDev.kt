package app.creation

import android.content.Context
import app.media.ToastUtil

/** A short toast for pages still in development (the Creation tab's "create" placeholder). */
fun Context.showToastDev(message: String) {
    // The duration 0 is the value of Toast.LENGTH_SHORT.
    ToastUtil.showToast(this, message, 0)
}

package com.miravia.aiasst.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.miravia.aiasst.AiasstApp
import com.miravia.aiasst.data.api.response.LoginResponse
import com.miravia.aiasst.data.entity.UserInfo
import java.util.UUID

/**
 * The app state kept across launches (SharedPreferences): terms consent, the device id, the login
 * session and the last known user profile.
 */
object AppData {
    private const val PREFS_NAME = "app_data"
    private const val KEY_AGREE_TERMS = "agree_terms"
    private const val KEY_DEVICE_ID = "device_id"
    private const val KEY_LOGIN = "current_login"
    private const val KEY_USER_INFO = "current_user_info"

    /**
     * Owner of the chat history of a user who is not logged in. Not null, because a NULL user
     * never matches `user=?` and that history would be unreadable.
     */
    private const val GUEST_USER_ID = ""

    private val gson = Gson()

    @Volatile
    private var prefs: SharedPreferences? = null

    @Volatile
    private var login: LoginResponse? = null

    @Volatile
    private var userInfo: UserInfo? = null

    /**
     * Loads the stored state; called from Application.onCreate. Later calls do nothing.
     */
    @Synchronized
    fun initialize(context: Context) {
        // Synchronized with this check, so concurrent first calls load the stored state only once.
        if (prefs != null) return
        val preferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        login = read(preferences, KEY_LOGIN, LoginResponse::class.java)
        userInfo = read(preferences, KEY_USER_INFO, UserInfo::class.java)
        // Set last: a reader that sees prefs as non-null also sees login and userInfo loaded,
        // since all three are volatile.
        prefs = preferences
    }

    private fun preferences(): SharedPreferences {
        prefs?.let { return it }
        // Covers access before Application.onCreate has called initialize.
        initialize(AiasstApp.AppUtils.getInstance())
        return prefs!!
    }

    private fun <T> read(preferences: SharedPreferences, key: String, type: Class<T>): T? {
        val json = preferences.getString(key, null) ?: return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            // Stored JSON that no longer parses is read as absent, so a broken session reads as
            // logged out.
            null
        }
    }

    private fun write(key: String, value: Any?) {
        preferences().edit().apply {
            // A null value removes the key, so null survives a restart. apply writes in the
            // background, while readers use the in-memory field.
            if (value == null) remove(key) else putString(key, gson.toJson(value))
        }.apply()
    }

    /**
     * Whether the user agreed to the privacy policy and service terms.
     */
    var isAgreeTerms: Boolean
        get() = preferences().getBoolean(KEY_AGREE_TERMS, false)
        set(value) {
            preferences().edit().putBoolean(KEY_AGREE_TERMS, value).apply()
        }

    /**
     * A random id made on first use and kept for the life of the installation.
     */
    val deviceId: String
        get() {
            val preferences = preferences()
            // Read without the lock first; the lock is only taken while no id is stored yet.
            preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
            synchronized(this) {
                preferences.getString(KEY_DEVICE_ID, null)?.let { return it }
                // 32 hex characters, a random UUID with the dashes removed.
                val id = UUID.randomUUID().toString().replace("-", "")
                // commit writes synchronously, so the id is on disk before a second caller could
                // read it.
                preferences.edit().putString(KEY_DEVICE_ID, id).commit()
                return id
            }
        }

    /**
     * The login session (open id and token); null while logged out.
     */
    var currentLogin: LoginResponse?
        get() {
            // Called for its side effect: it makes sure login was loaded from storage before it is
            // returned.
            preferences()
            return login
        }
        set(value) {
            preferences()
            login = value
            write(KEY_LOGIN, value)
            // Logging out also drops the stored profile.
            if (value == null) currentUserInfo = null
        }

    /**
     * The profile last fetched for the logged-in user; null while logged out or not yet fetched.
     */
    var currentUserInfo: UserInfo?
        get() {
            preferences()
            return userInfo
        }
        set(value) {
            preferences()
            userInfo = value
            write(KEY_USER_INFO, value)
        }

    /**
     * The owner of the stored chat messages: the open id of the logged-in user, or the guest id
     * while logged out.
     */
    val currentUserId: String
        get() = currentLogin?.user_info?.open_id ?: GUEST_USER_ID
}

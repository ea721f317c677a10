package com.miravia.aiasst.data

/**
 * Asks the container to open the login screen. isTokenInvalid is true when the server rejected
 * the session token, false when the user chose to log in.
 */
data class GoLoginEvent(val isTokenInvalid: Boolean = false) : FastEvent

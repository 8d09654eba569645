// Stand-in for Firebase Crashlytics, whose reports go to Google's service: it writes what the app
// records to the Android log.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception", throwable)
    }

    fun log(message: String) {
        Log.i(TAG, message)
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}

// Stand-in for Firebase Remote Config (not served; its values live on Google's service): the
// service's values come from remote_config.properties beside this file, and the app sees them once
// fetchAndActivate has run. Before that every string is empty.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    private var active = Properties()

    fun fetchAndActivate(): Task<Boolean> {
        val fetched = Properties()
        // Read afresh on every call, while Firebase throttles fetches, by default to one per
        // twelve hours.
        FirebaseRemoteConfig::class.java.getResourceAsStream("remote_config.properties")?.use { fetched.load(it) }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active.getProperty(key, "")

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}

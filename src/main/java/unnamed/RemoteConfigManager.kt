/*
 * Wraps an optional config object: construction obtains it or falls back to null, then applies
 * fetch settings and defaults and starts a task chain whose completion goes to a
 * TaskCompleteListener holding this manager. fetchConfig runs a bounded fetch and sets configState
 * to true on success, which observers see through the read-only configFlow. The getters read
 * through the config and, when it is null or any step throws, fall back to
 * RemoteConfigDefaults.defaults, then to false, 0 or an empty string.
 */
package unnamed

import android.util.Log
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONException

class RemoteConfigManager {
    /**
     * Null only when the lookup throws IllegalStateException; any other exception type escapes the
     * constructor.
     */
    val config: um2? = try {
        xl2.d().b(ux5::class.java).a()
    } catch (e: IllegalStateException) {
        Log.w("RemoteConfig", "Remote Config unavailable", e)
        null
    }

    val configState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val configFlow: StateFlow<Boolean> = configState.asStateFlow()

    init {
        if (config != null) {
            // runCatching keeps any setup failure inside init, where it is only logged.
            runCatching {
                val builder = dn2()
                builder.a = 60L
                builder.b = 43200L
                // Both checks test constants, so builder.a ends as 9 and builder.b as 3600,
                // replacing the 60 and 43200 set just above.
                if (9L >= 0L) {
                    builder.a = 9L
                } else {
                    yf0.l(
                        "Fetch connection timeout has to be a non-negative number. %d is an invalid argument",
                        arrayOf<Any>(9L)
                    )
                }
                if (3600L >= 0L) {
                    builder.b = 3600L
                } else {
                    qe.i(
                        cv1.n(
                            "Minimum interval between fetches has to be a non-negative number. ",
                            " is an invalid argument",
                            3600L
                        )
                    )
                }
                val settings = dn2()
                settings.a = builder.a
                settings.b = builder.b
                // Tasks.call runs the vg callable with config.b as the executor; the returned task
                // is not awaited here.
                Tasks.call(config.b, vg(config, settings, 2))
                config.e(RemoteConfigDefaults.defaults)
                config.a()
                    .continueWithTask(tm2(config, 2))
                    .addOnCompleteListener(TaskCompleteListener(this, 13))
            }.onFailure {
                Log.w("RemoteConfig", "Remote Config setup failed", it)
            }
        }
    }

    suspend fun fetchConfig(): Boolean {
        try {
            // Returns false at once when no config was obtained.
            val config = config ?: return false
            // The result is null after 10 seconds, and also when RemoteConfigCall itself yields
            // null; both count as failure.
            val success = withTimeoutOrNull(
                10_000L,
                RemoteConfigCall(config, null, 10) as suspend CoroutineScope.() -> Boolean?
            )
            if (success != null) {
                configState.value = true
            }
            return success != null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("RemoteConfig", "Remote Config fetch failed", e)
            return false
        }
    }

    /**
     * Any failure, including checkNotNull on a null config, falls back to the default when it is a
     * Boolean, else false.
     */
    fun getBoolean(key: String): Boolean {
        return runCatching {
            checkNotNull(config).b(key)
        }.getOrElse {
            (RemoteConfigDefaults.defaults[key] as? Boolean) ?: false
        }
    }

    /**
     * Tries the activated container, then handler.d's container; a key found in neither returns 0
     * after w01.c is called, so the defaults map is used only when something throws.
     */
    fun getLong(key: String): Long {
        return runCatching {
            val handler = checkNotNull(config).g
            val activated = handler.c
            val activatedContainer = activated.c()
            val activatedValue: Long? = if (activatedContainer != null) {
                try {
                    // A JSONException here becomes null so the next source is tried instead of
                    // failing the whole lookup.
                    activatedContainer.b.getLong(key)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (activatedValue != null) {
                // handler.a is called only when the value came from the activated container.
                handler.a(key, activated.c())
                activatedValue
            } else {
                val defaultsContainer = handler.d.c()
                val defaultValue: Long? = if (defaultsContainer != null) {
                    try {
                        defaultsContainer.b.getLong(key)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (defaultValue != null) {
                    defaultValue
                } else {
                    w01.c(key, "Long")
                    0L
                }
            }
        }.getOrElse {
            (RemoteConfigDefaults.defaults[key] as? Long) ?: 0L
        }
    }

    /**
     * Same lookup order as getLong, with w01.b doing each lookup; a key found in neither source
     * returns an empty string, and the defaults map applies only when something throws.
     */
    fun getString(key: String): String {
        return runCatching {
            val handler = checkNotNull(config).g
            val activated = handler.c
            var value = w01.b(activated, key)
            if (value != null) {
                handler.a(key, activated.c())
            } else {
                value = w01.b(handler.d, key)
                if (value == null) {
                    w01.c(key, "String")
                    value = ""
                }
            }
            value
        }.getOrElse {
            (RemoteConfigDefaults.defaults[key] as? String) ?: ""
        }
    }
}

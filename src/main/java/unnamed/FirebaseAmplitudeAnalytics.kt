/*
 * Sends app analytics to Firebase Analytics, Crashlytics and an Amplitude plugin host, and keeps
 * the user id, consent and user properties in step across them. The Firebase objects come from
 * lazies. The Amplitude host is built once in initialize under lock, after which queued Amplitude
 * calls are flushed and amplitudeHolder is completed. Event and identify calls only enqueue.
 * setConsent flushes the Firebase queue after pushing consent to every SDK, and the stored consent
 * is reapplied when Amplitude is created later. Most SDK calls run inside runCatching, so a
 * failure is logged rather than thrown to the caller.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.amplitude.core.platform.Plugin
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException

class FirebaseAmplitudeAnalytics(
    context: Context,
) : Analytics {
    /**
     * Keeping the application context instead of the one passed in ties this object to the
     * process, not to a caller's component.
     */
    val context: Context = context.applicationContext

    /**
     * This flag is combined with the consent flags below. While it is true, opt-out and
     * Crashlytics collection follow the consent flags alone.
     */
    val enabled = true

    /**
     * updateProperties is the only writer shown. sharedProperties exposes the same state as a
     * read-only flow.
     */
    val userPropertiesState = StateHolders.createState(LaunchState())
    override val sharedProperties = SlotMath.toStateFlow(userPropertiesState)

    val analyticsLazy = Lazy(BoundProvider(this, 8))
    val crashlyticsLazy = Lazy(StaticProvider(22))

    val faEvents = EventQueue(14)

    val amplitudeEvents = EventQueue(14)
    /**
     * Completed with the host only at the end of initialize, after the buffered Amplitude calls
     * have been flushed.
     */
    val amplitudeHolder = DeferredCompletable()

    /**
     * Stays null until initialize succeeds. It is written inside the lock and is volatile so reads
     * outside the lock see it.
     */
    @Volatile
    var amplitude: PluginHost? = null
    val lock = Any()

    @Volatile
    var consent: ConsentState? = null

    @Volatile
    var lastCustomKeys: Map<String?, Any?>? = null

    /**
     * For a null id, Crashlytics receives an empty string. The Amplitude call is enqueued even
     * when the Firebase calls fail.
     */
    override fun setUserId(userId: String?) {
        runCatching {
            (analyticsLazy.value as FirebaseAnalytics?)?.let { it.a.zzo(userId) }
            (crashlyticsLazy.value as FirebaseCrashlytics?)
                ?.setUserId(userId.orEmpty())
        }.exceptionOrNull()?.let { Log.w("Analytics", "setUserId failed", it) }
        amplitudeEvents.enqueue(SetUserIdEvent(userId))
    }

    override fun initialize(apiKey: String?) {
        val plugin =
            synchronized(lock) {
                // A second call returns early. After a failed build the field stays null, so a
                // later call tries again.
                if (amplitude != null) {
                    return
                }
                // On failure the error is logged and recorded, getOrNull yields null, and the `?:
                // return` below skips both the flush and the completion of amplitudeHolder.
                runCatching {
                    val config = FilterConfig(Objects.requireNonNull(this.context), apiKey)
                    val state = HostState()
                    ArrayList<Any?>()
                    // A supervisor parent keeps one failed child job from cancelling its siblings.
                    val scope = ScopeBuilder.scopeOf(JobBuilder.supervisor())
                    val primary = DispatcherRegistry.primary
                    val dispatcher = IoDispatcher.instance
                    val shared = SharedDispatcher.instance
                    val serial = shared.limited(1)
                    val serial1 = shared.limited(1)
                    PluginHost(
                        config,
                        state,
                        scope,
                        dispatcher,
                        serial,
                        serial1,
                    )
                }.onFailure {
                    Log.w("Analytics", "Amplitude init failed", it)
                    logError("amplitude_init", it)
                }.getOrNull()
                    ?.also {
                        if (!enabled) {
                            runCatching {
                                it.config.optOut = true
                                val action = PluginAction(14, 1)
                                val p = it.plugins() as ArrayList<Plugin>

                                for (element in p) {
                                    it.applyToPlugin(element, action)
                                }
                            }
                        }
                        // Consent is applied before the host is assigned to amplitude, so the host
                        // is already in its consented opt-out state when it becomes visible.
                        consent
                            ?.let { c ->
                                runCatching {
                                    it.config.optOut = !enabled || !c.analyticsAllowed
                                    val action = PluginAction(14, 1)
                                    val p = it.plugins() as ArrayList<Plugin>

                                    for (element in p) {
                                        it.applyToPlugin(element, action)
                                    }
                                }
                            }
                    }?.also { amplitude = it }
            } ?: return
        // The flush runs outside the lock and returns the number of calls it replayed, which is
        // logged only when it is above zero.
        val flushed =
            amplitudeEvents.flush(
                BufferedFlush(this, plugin),
            )
        if (flushed > 0) Log.d("Analytics", "Flushed $flushed buffered Amplitude calls")
        amplitudeHolder.complete(plugin)
    }

    /**
     * Waits at most 5000 ms. The timeout catch must come first, because
     * TimeoutCancellationException is also a CancellationException and would otherwise be
     * rethrown. Caller cancellation still propagates, and any other error yields null.
     */
    override suspend fun fetchFirebaseInstanceId(): String? =
        try {
            Delay.withTimeout(5000L, ResumableTask(this, null, 8)) as String?
        } catch (e: TimeoutCancellationException) {
            Log.w("Analytics", "Firebase app instance id unavailable", e)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Analytics", "Firebase app instance id unavailable", e)
            null
        }

    override fun trackEvent(
        name: String,
        properties: Map<String?, Any?>,
    ) {
        // Null values are dropped, Booleans become the strings "true" or "false", integer types
        // widen to Long, and Float or Double become Double. Anything else is stringified and
        // truncated with a limit of 100. For example, {a=3, b=null, c=true} gives a=LongValue(3)
        // and c=StringValue("true").
        val params =
            MapFactory.fromPairs(
                properties
                    .mapNotNull { (key, v) ->
                        when (v) {
                            null -> null
                            is Boolean -> StringValue(v.toString())
                            is Byte, is Short, is Int, is Long -> LongValue((v as Number).toLong())
                            is Float, is Double -> DoubleValue((v as Number).toDouble())
                            else -> StringValue(StringUtils.truncate(100, v.toString()))
                        }?.let { AnalyticsProperty(key, it) }
                    },
            )
        faEvents.enqueue(FaEvent(name, params))
    }

    override fun setCrashlyticsKeys(keys: Map<String?, Any?>) {
        // An empty map makes no Crashlytics call at all.
        if (keys.isEmpty()) return
        runCatching {
            val builder =
                KeysBuilder(11)
                    .apply {
                        for ((key, value) in keys) {
                            // Byte, Short and other types fall through to the string setter. A
                            // null value throws at `!!`, which runCatching turns into a logged
                            // failure that drops the whole batch.
                            when (value) {
                                is Boolean -> {
                                    putBoolean(
                                        key,
                                        value,
                                    )
                                }

                                is Int -> {
                                    putInt(
                                        key,
                                        value,
                                    )
                                }

                                is Long -> {
                                    putLong(
                                        key,
                                        value,
                                    )
                                }

                                is Double -> {
                                    putDouble(
                                        key,
                                        value,
                                    )
                                }

                                is Float -> {
                                    putFloat(
                                        key,
                                        value,
                                    )
                                }

                                else -> {
                                    putString(
                                        key,
                                        value!!.toString(),
                                    )
                                }
                            }
                        }
                    }
            (crashlyticsLazy.value as FirebaseCrashlytics?)?.setCustomKeys(builder.build())
        }.exceptionOrNull()?.let { Log.w("Analytics", "Crashlytics keys failed", it) }
    }

    override fun setConsent(state: ConsentState) {
        // Consent is stored first, so an initialize that runs afterwards applies it to the new
        // Amplitude host.
        consent = state
        runCatching {
            (analyticsLazy.value as FirebaseAnalytics?)
                ?.apply {
                    // The enabled flag, the consent map from toMap and 30 × 60,000 = 1,800,000 are
                    // passed to the Firebase instance.
                    a.zzq(enabled)
                    a(state.toMap())
                    a.zzt(30L * 60_000L)
                }
        }.exceptionOrNull()?.let { Log.w("Analytics", "FA consent failed", it) }
        runCatching {
            (crashlyticsLazy.value as FirebaseCrashlytics?)?.setCrashlyticsCollectionEnabled(enabled && state.crashlyticsAllowed)
        }.exceptionOrNull()?.let { Log.w("Analytics", "Crashlytics consent failed", it) }
        runCatching {
            // A null host means initialize has not yet succeeded, and the stored consent will be
            // applied when it does.
            synchronized(lock) { amplitude }?.let {
                it.config.optOut = !enabled || !state.analyticsAllowed
                val action = PluginAction(14, 1)
                val p = it.plugins() as ArrayList<Plugin>

                for (element in p) {
                    it.applyToPlugin(element, action)
                }
            }
        }
        // The Firebase event queue is flushed only after consent has been pushed to every SDK.
        faEvents.flush(
            SendFaEvent(
                1,
                this,
                FirebaseAmplitudeAnalytics::class.java,
                "sendFa",
                "sendFa(Lsampleco/photoenhancer/core/analytics/FirebaseAmplitudeAnalytics\$FaEvent;)V",
                0,
                2,
            ),
        )
    }

    override fun updateProperties(transform: UnaryFunction<LaunchState, LaunchState>) {
        val defaultKeys = StateUtils.defaultKeys
        var current: LaunchState
        var updated: LaunchState
        // The transform may run several times under contention, because the loop retries until
        // compareAndSet succeeds.
        do {
            current = userPropertiesState.value
            updated = transform.invoke(current)
        } while (!userPropertiesState.compareAndSet(current, updated))
        val mapped = StateUtils.toCustomKeys(updated)
        // The first call always pushes, since lastCustomKeys starts null. After that, a transform
        // that leaves the derived keys unchanged makes no Crashlytics call.
        if (mapped == lastCustomKeys) return
        lastCustomKeys = mapped
        setCrashlyticsKeys(mapped)
    }

    override suspend fun fetchAmplitudeDeviceId(): String? =
        try {
            // Follows the same timeout and catch order as fetchFirebaseInstanceId.
            Delay.withTimeout(5000L, AmplitudeDeviceIdTask(this, null, 3)) as String?
        } catch (e: TimeoutCancellationException) {
            Log.w("Analytics", "Amplitude device id unavailable", e)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("Analytics", "Amplitude device id unavailable", e)
            null
        }

    override fun logError(message: String?, e: Throwable) {
        // Ignorable errors are not reported. A non-null message is logged as "context=..." before
        // the exception is recorded.
        if (Extensions.isIgnorable(e)) return
        runCatching {
            (crashlyticsLazy.value as FirebaseCrashlytics?)?.let {
                if (message != null) it.log("context=$message")
                it.recordException(e)
            }
        }
    }

    override fun trackAmplitudeEvent(
        name: String,
        properties: Map<String?, Any?>,
    ) {
        // Values keep their own types here; only entries with null values are dropped, unlike the
        // conversion in trackEvent.
        val params =
            MapFactory.fromPairs(
                properties
                    .mapNotNull { (key, value) -> value?.let { AnalyticsProperty(key, it) } },
            )
        amplitudeEvents.enqueue(AmplitudeEvent(name, params))
    }

    override fun setIdentifyProperties(properties: Map<String?, Any?>) {
        val identify =
            MapFactory.fromPairs(
                properties
                    .mapNotNull { (key, value) -> value?.let { AnalyticsProperty(key, it) } },
            )
        amplitudeEvents.enqueue(IdentifyEvent(identify))
    }

    companion object {
        @JvmStatic
        fun ConsentState.toMap(): Map<ConsentType, ConsentStatus> {
            val analytics = if (analyticsAllowed) ConsentStatus.GRANTED else ConsentStatus.DENIED
            val advertising = if (adsAllowed) ConsentStatus.GRANTED else ConsentStatus.DENIED
            val personalization = if (personalizationAllowed) ConsentStatus.GRANTED else ConsentStatus.DENIED
            return MapFactory.of(
                AnalyticsProperty(ConsentType.ANALYTICS_STORAGE, analytics),
                AnalyticsProperty(ConsentType.AD_STORAGE, advertising),
                AnalyticsProperty(ConsentType.AD_USER_DATA, advertising),
                AnalyticsProperty(ConsentType.AD_PERSONALIZATION, personalization),
            )
        }
    }
}

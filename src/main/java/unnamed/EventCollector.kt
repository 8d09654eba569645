/*
 * Implements one FlowCollector whose emit behaviour is picked by mode, with owner and target
 * holding the objects each branch casts and uses. Mode 0 ignores the value: it records the app
 * version once, builds the autocapture and lifecycle helpers on the lifecycle plugin, and replays
 * screen views for the stored activities. Modes 1 to 3 drop, filter or capture values for another
 * collector, mode 5 turns a Boolean into a FilterRequest, and mode 6 turns a channel signal into a
 * callback or a toast. Mode 4 and the default branch track interactions.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.Toast
import com.amplitude.android.plugins.AndroidLifecyclePlugin
import kotlinx.coroutines.CoroutineScope

// Flow collectors for several call sites; [mode] selects which one runs.
internal class EventCollector(
    val owner: Any,
    val target: Any,
    val mode: Byte,
) : FlowCollector {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?): Unit =
        when (mode.toInt()) {
            0 -> {
                val plugin = owner as AndroidLifecyclePlugin
                // m is checked and then set to true before tracking, so the version is recorded at
                // most once per plugin and only when appLifecycles is on; while it is off, m stays
                // false and a later emission tries again.
                if (!plugin.m) {
                    val config = plugin.j()
                    if (config.appLifecycles) {
                        plugin.m = true
                        val amplitudeForTracking = plugin.androidAmplitude
                        val gi = Recorder(amplitudeForTracking)
                        val packageInfo = plugin.packageInfo
                        // A null versionName is reported as "Unknown"; the build code is the
                        // version code turned into text.
                        val versionName = packageInfo.versionName ?: "Unknown"
                        val buildCode = PackageInfoUtils.versionCode(packageInfo).toString()
                        gi.trackVersion(versionName, buildCode, plugin.n, plugin.o)
                    }
                }
                val plugin2 = owner as AndroidLifecyclePlugin
                val application = target as Application

                val androidTrackingOptions = plugin2.j().interactionOptions
                if (androidTrackingOptions.isNotEmpty()) {
                    // Remembers whether f existed before this emission, so the swap below happens
                    // only when f is created now.
                    val hadCaptureManager = plugin2.f != null

                    // f is created only when the options include element or frustration
                    // interactions; other options alone leave it null.
                    if (!hadCaptureManager &&
                        (
                            androidTrackingOptions.contains(ElementInteractions) ||
                                androidTrackingOptions.contains(FrustrationInteractions)
                        )
                    ) {
                        val density = application.resources.displayMetrics.density
                        val amplitude = plugin2.i()
                        val configuration = amplitude.configuration
                        plugin2.f =
                            AutocaptureManager(
                                amplitude,
                                configuration,
                                density,
                                Listener(plugin2, 1),
                            ).apply {
                                start()
                            }
                    }
                    // When f has just been created, an existing g is stopped and cleared so that
                    // it is rebuilt below with the new capture manager.
                    if (!hadCaptureManager && plugin2.f != null) {
                        plugin2.g?.let {
                            it.stop()
                            plugin2.g = null
                        }
                    }

                    // g is built once and then reused; it receives f, which is still null when
                    // only other interaction options are set.
                    if (plugin2.g == null) {
                        val amplitudeForTrackingResolved = plugin2.androidAmplitude
                        val context = TrackingContext(amplitudeForTrackingResolved)
                        val captureManager = plugin2.f
                        val callback =
                            Listener(plugin2, 2)
                        val amplitudeForCapture = amplitudeForTrackingResolved.configuration
                        plugin2.g =
                            LifecycleLogger(
                                context,
                                captureManager,
                                callback,
                                amplitudeForCapture,
                            ).apply { start() }
                    }
                }

                if (plugin2.j().screenViews) {
                    // Entries whose reference returns null are skipped.
                    for ((_, activityReference) in plugin2.h) {
                        val currentActivity = activityReference.get() as Activity? ?: continue
                        plugin2.k(currentActivity)
                    }
                }
                Unit
            }
            1 -> {
                val pv = owner as Accumulator
                // Mode 1 drops the first emission and forwards every later one: count goes from 0
                // to 1 on the first value and then stays at 1.
                if (pv.count < 1) {
                    pv.count++
                } else {
                    return (target as FlowCollector).emit(value)
                }
                Unit
            }
            2 -> {
                val c = owner as SuspendPredicate
                // Mode 2 forwards values while the predicate holds; the first false throws
                // AbortFlowException carrying this collector, which ends collection.
                if (!(c.invoke(value) as Boolean)) throw AbortFlowException(this)
                return (target as FlowCollector).emit(value)
            }
            3 -> {
                // Mode 3 stores the first matching value in the holder and aborts; values that do
                // not match are dropped.
                val c = owner as suspend (Any?) -> Any?
                if (c.invoke(value) as Boolean) {
                    (target as ResultHolder).value = value
                    throw AbortFlowException(this)
                }
                Unit
            }
            4 -> {
                val hk = value as Interaction
                val d = target as InteractionState
                val c = owner as InteractionList
                // The list holds the interactions still active: start events are added and each
                // end event removes the start it refers to.
                when (hk) {
                    is HoverEnter, is FocusGained, is PressStart -> c.add(hk)
                    is HoverExit -> c.remove(hk.enter)
                    is FocusLost -> c.remove(hk.focus)
                    is PressRelease -> c.remove(hk.press)
                    is PressCancel -> c.remove(hk.press)
                }
                // Flags are OR-ed: hover 2, focus 1, press 4. For example, an active hover and
                // press give 6, and an empty list gives 0.
                var returnValue = 0
                val elements = c.content
                val size = c.size
                for (i in 0 until size) {
                    val element = elements[i] as Interaction
                    if (element is HoverEnter) {
                        returnValue = returnValue or 2
                    } else if (element is FocusGained) {
                        returnValue = returnValue or 1
                    } else if (element is PressStart) {
                        returnValue = returnValue or 4
                    }
                }
                d.flags.intValue = returnValue
                Unit
            }
            5 -> {
                val c = owner as FlowCollector
                val shouldFilter = value as Boolean
                val d = target as FilterState
                val selection = d.selection
                val sorting = d.sorting
                // Mode 5 keeps the current selection and sorting from the state and replaces only
                // the filter flag.
                val result = FilterRequest(selection, shouldFilter, sorting)
                return c.emit(result)
            }
            6 -> {
                when (val signal = value as ChannelSignal) {
                    // SignalDone runs the callback held in the state; SignalMessage shows its text
                    // as a long toast.
                    SignalDone -> ((target as ValueState).value as () -> Unit).invoke()
                    is SignalMessage -> {
                        val context = owner as Context
                        Toast.makeText(context, signal.message, Toast.LENGTH_LONG).show()
                    }
                    else -> com.inmobi.media.kp.c()
                }
                Unit
            }
            else -> {
                val interaction = value as Interaction
                val node = owner as IndicationNode
                if (interaction is PressEvent) {
                    // Presses that arrive before the node is ready are queued in pendingPresses
                    // instead of being added.
                    if (node.ready) {
                        node.addPress(interaction)
                    } else {
                        node.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = target as CoroutineScope
                    // The state layer is created lazily on the first interaction that is not a
                    // press; creating it also invalidates drawing, and later interactions reuse
                    // it.
                    val stateLayer =
                        node.stateLayer
                            ?: StateLayer(node.bounded, node.colorProvider)
                                .also {
                                    ResourceUtils.invalidateDraw(node)
                                    node.stateLayer = it
                                }
                    stateLayer.handle(interaction, scope)
                }
                Unit
            }
        }
}

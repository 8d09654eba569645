/*
 * Runs one of several small coroutine tasks, chosen by the byte kind. The tasks cover rewarded-ad
 * loading, showing and release, Adapty user identification, sketch and filter-preview rendering,
 * file deletion and sharing, collector job replacement, cache eviction and activity tracking.
 * invoke casts its arguments to a scope and a completion, and create copies the captured subject
 * and payload into a fresh instance. That copy's invokeSuspend then runs with Unit. Each branch
 * rethrows a failed incoming result first, then works only on the objects held in subject and
 * payload.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color as AndroidColor
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.FileProvider
import com.adapty.Adapty
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.math.min

// Suspend block shared by several ad, file and bitmap tasks; kind selects which one runs.
class UploadWorker : SuspendBlock, TwoArgFunction {
    /**
     * Picks the branch in create and invokeSuspend. create rebuilds any value above 14 as kind 15,
     * and invokeSuspend sends every kind not listed to its last branch.
     */
    val kind: Byte
    /**
     * Mutable because create assigns the incoming scope here after construction for kinds 0, 2, 5,
     * 10 and 11. For the other kinds it holds the first captured object from the two-value
     * constructor.
     */
    var subject: Any? = null
    /**
     * Second captured object, or the only one for single-value kinds. Each branch casts it to the
     * type it expects.
     */
    val payload: Any?

    constructor(subject: Any?, payload: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.subject = subject
        this.payload = payload
    }

    /**
     * Used when a task captures one object. subject stays null until create stores the scope in
     * it.
     */
    constructor(payload: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Returns a new instance for each run, so runs never share one object's fields. Only kinds 0,
     * 2, 5, 10 and 11 keep the value argument. Kind 14 is the only one whose cast allows a null
     * Activity.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        return when (kind.toInt()) {
            0 -> UploadWorker(payload as String, completion, 0).also { it.subject = value }
            1 -> UploadWorker(subject as Reloader, payload as Context, completion, 1)
            2 -> UploadWorker(payload as Reloader, completion, 2).also { it.subject = value }
            3 -> UploadWorker(subject as Activity, payload as Reloader, completion, 3)
            4 -> UploadWorker(subject as SketchState, payload as File, completion, 4)
            5 -> UploadWorker(payload as CollectorHolder, completion, 5).also { it.subject = value }
            6 -> UploadWorker(subject as FileStore, payload as File, completion, 6)
            7 -> UploadWorker(subject as ShapeSource, payload as FilterSettings, completion, 7)
            8 -> UploadWorker(subject as CacheOwner, payload as TextMatch, completion, 8)
            9 -> UploadWorker(subject as Context, payload as ActivityBinder, completion, 9)
            10 -> UploadWorker(payload as LifecycleBoundScope, completion, 10).also { it.subject = value }
            11 -> UploadWorker(payload as Collector, completion, 11).also { it.subject = value }
            12 -> UploadWorker(subject as FileSharer, payload as File, completion, 12)
            13 -> UploadWorker(subject as Store, payload as StoreUpdate, completion, 13)
            14 -> UploadWorker(subject as Activity?, payload as RewardedPresenter, completion, 14)
            else -> UploadWorker(subject as Context, payload as ActivityTracker, completion, 15)
        }
    }

    /**
     * Only kinds 0, 3, 4, 5, 7 and 12 return what invokeSuspend produced: a deferred, a Boolean, a
     * map or a URI. Every other kind runs for its side effects, and invoke returns Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val scope = first as Scope
        val completion = second as Resumable
        return when (kind.toInt()) {
            0, 3, 4, 5, 7, 12 -> (create(scope, completion) as UploadWorker).invokeSuspend(Unit)
            11 -> {
                (create(scope, completion) as UploadWorker).invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> {
                (create(scope, completion) as UploadWorker).invokeSuspend(Unit)
                Unit
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                Results.throwOnFailure(result)
                // The deferred goes back to the caller at once. This branch completes it only when
                // identify throws synchronously; otherwise the callback adapter built around it
                // must complete it.
                val deferred: CompletableValue = DeferredCompletable()
                val userId = payload as String
                // Works like a result holder. It stays Unit on success or becomes a Failure, and
                // exceptionOrNull turns that back into the thrown error.
                var outcome: Any = Unit
                try {
                    Adapty.identify(userId, callback = CallbackAdapter(deferred, 1))
                } catch (e: Throwable) {
                    outcome = Failure(e)
                }
                val error = ResultHelper.exceptionOrNull(outcome)
                if (error != null) {
                    deferred.completeExceptionally(error)
                }
                deferred
            }

            // Always attempts a load, even when an ad is already loaded. The analytics event and
            // the state reset happen only when no loaded ad exists.
            1 -> {
                Results.throwOnFailure(result)
                val reloader = subject as Reloader
                val state = reloader.state
                val current = reloader.rewarded
                if (current == null || !current.isLoaded) {
                    reloader.analytics.track("CAS_Ad_Not_Ready", mapOf("action" to "reload_and_queue"))
                    // Only a pending state drops back to idle. Any other state value is left
                    // unchanged.
                    if (state.value is PendingState) state.updateState(null, IdleState)
                }
                val context = payload as Context
                try {
                    // Exceptions and linkage errors go to onError instead of propagating. Other
                    // Error types still escape.
                    reloader.load(context)
                } catch (e: Exception) {
                    reloader.onError(e)
                } catch (e: LinkageError) {
                    reloader.onError(e)
                }
                Unit
            }

            // Clears the field and resets the state before tearing down the ad, so later reads of
            // rewarded see null. Each teardown call has its own catch, so destroy still runs if
            // clearing the callback throws.
            2 -> {
                Results.throwOnFailure(result)
                val reloader = payload as Reloader
                val rewarded = reloader.rewarded
                if (rewarded != null) {
                    reloader.rewarded = null
                    reloader.state.updateState(null, IdleState)
                    try { rewarded.contentCallback = null } catch (e: Throwable) {}
                    try { rewarded.destroy() } catch (e: Throwable) {}
                }
                Unit
            }

            // Returns false when the activity is finishing or destroyed, no ad is held, or the ad
            // is not loaded. Returns true once show returns without throwing.
            3 -> {
                val reloader = payload as Reloader
                Results.throwOnFailure(result)
                val activity = subject as Activity
                if (activity.isFinishing || activity.isDestroyed) return false
                val rewarded = reloader.rewarded ?: return false
                if (!rewarded.isLoaded) return false
                try {
                    rewarded.show(activity, CallbackAdapter(reloader, 4))
                    true
                } catch (e: Exception) {
                    // A failed show puts the state back to idle and reports the error, so the
                    // caller can retry.
                    reloader.state.updateState(null, IdleState)
                    reloader.analytics.fail("cas_rewarded_show", e)
                    false
                }
            }

            // Draws every non-empty stroke in white on black and writes a PNG to the file. The
            // result is compress's Boolean, or false when the size is unusable or drawing fails.
            4 -> {
                Results.throwOnFailure(result)
                val sketch = subject as SketchState
                val strokes = sketch.content.strokes as List<*>
                val width = sketch.width
                val height = sketch.height
                val file = payload as File
                if (width <= 0 || height <= 0) return false

                // Try 4096, 2048 and 1024 px, halving whenever the bitmap allocation runs out of memory.
                var outputSize = 4096
                // Example: a 5000 x 3000 sketch gets scale 0.8192 and a 4096 x 2457 bitmap. If
                // that allocation runs out of memory, 2048 gives 2048 x 1228. A failure at 1024
                // sets the size to 512, which ends the loop with false.
                while (outputSize >= 1024) {
                    // A sketch that already fits keeps scale 1, so it is never enlarged.
                    val scale = if (max(width, height) <= outputSize) {
                        1.0
                    } else {
                        outputSize.toDouble() / max(width, height)
                    }
                    val previewWidth = max(1, (width * scale).toInt())
                    val previewHeight = max(1, (height * scale).toInt())
                    val bitmap = try {
                        Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888)
                    } catch (e: OutOfMemoryError) {
                        outputSize /= 2
                        continue
                    } catch (e: IllegalArgumentException) {
                        // Invalid dimensions end the task with false instead of trying a smaller
                        // size.
                        return false
                    }
                    // The x ratio scales both axes. Truncation can make the y ratio slightly
                    // different, for example 2457 / 3000 against 4096 / 5000.
                    val scaleX = previewWidth.toFloat() / width
                    val compressed = try {
                        val canvas = Canvas(bitmap)
                        canvas.drawColor(AndroidColor.BLACK)
                        canvas.scale(scaleX, scaleX)
                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = AndroidColor.WHITE
                            style = Paint.Style.STROKE
                            strokeCap = Paint.Cap.ROUND
                            strokeJoin = Paint.Join.ROUND
                        }
                        val path = Path()
                        // Empty strokes are filtered out, so points.first() below always has an
                        // element.
                        for (item in strokes.filter { (it as Stroke).points.isNotEmpty() }) {
                            val stroke = item as Stroke
                            val points = stroke.points
                            // The line width is set in sketch units, and the canvas scale shrinks
                            // it with the geometry.
                            paint.strokeWidth = stroke.width * 2.0f
                            // Points are packed as two float bit patterns: x in the high and y in the low 32 bits.
                            val start = (points.first() as PackedPoint).packed
                            // One Path is reused for all strokes; reset drops the previous
                            // stroke's segments.
                            path.reset()
                            val startX = (start shr 32).toInt()
                            val startY = (start and 0xffffffffL).toInt()
                            path.moveTo(Float.fromBits(startX), Float.fromBits(startY))
                            val count = points.size
                            for (index in 1 until count) {
                                val point = points[index] as PackedPoint
                                path.lineTo(
                                    Float.fromBits((point.packed shr 32).toInt()),
                                    Float.fromBits((point.packed and 0xffffffffL).toInt())
                                )
                            }
                            // A single point still gets a tiny segment so it shows up as a dot.
                            if (points.size == 1) {
                                path.lineTo(Float.fromBits(startX) + 0.01f, Float.fromBits(startY))
                            }
                            canvas.drawPath(path, paint)
                        }
                        // Missing parent directories are created before the stream opens. The
                        // stream is closed by use even if compress throws.
                        file.parentFile?.mkdirs()
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    } catch (e: IOException) {
                        // An I/O failure or out-of-memory error while drawing or writing stops the
                        // loop, with no retry at a smaller size. The branch then returns false.
                        bitmap.recycle()
                        break
                    } catch (e: OutOfMemoryError) {
                        bitmap.recycle()
                        break
                    } catch (e: Throwable) {
                        bitmap.recycle()
                        // Any other throwable is rethrown after recycling, so the bitmap is
                        // released on every exit path.
                        throw e
                    }
                    bitmap.recycle()
                    return compressed
                }
                false
            }

            // Atomically takes out the previous job and hands it to the newly launched collector.
            // It then tries to install the new job.
            5 -> {
                Results.throwOnFailure(result)
                val scope = subject as Scope
                val holder = payload as CollectorHolder
                val previous = holder.job.getAndSet(null) as JobHandle?
                val jobRef = holder.job
                val job = Coroutines.launch(scope, null, CollectorLambda(previous, holder, null, 4), 3)
                // Returns true if the new job fills the empty slot. Returns false if another job
                // got there first, even though the new job has already been launched. The loop
                // retries only when the slot reads null again after a failed compare.
                while (true) {
                    if (jobRef.compareAndSet(null, job)) return true
                    if (jobRef.get() != null) return false
                }
            }

            6 -> {
                Results.throwOnFailure(result)
                val file = payload as File
                try {
                    // The Boolean result is ignored, and exceptions and assertion errors are
                    // swallowed, so a partial delete goes unnoticed.
                    file.deleteRecursively()
                } catch (e: Exception) {
                } catch (e: AssertionError) {
                }
                Unit
            }

            // Renders the shape once into a 160 x 160 base bitmap. Each preset then redraws that
            // base through its own color filter into a separate frame. Frames are returned keyed
            // by preset key, in preset order.
            7 -> {
                Results.throwOnFailure(result)
                val source = subject as ShapeSource
                val drawable = source.drawable
                val size = source.size
                val settings = payload as FilterSettings
                val density = settings.density
                val colorAdjust = settings.colorAdjust
                val presets = FilterPresets.all as List<*>
                val bounds = Geometry.measure(size, density).packedValue()
                val widthBits = (bounds shr 32).toInt()
                val heightBits = (bounds and 0xffffffffL).toInt()
                // Scale the shape to cover a centered 160 x 160 thumbnail.
                val scale = 160.0f / min(Float.fromBits(widthBits), Float.fromBits(heightBits))
                val offsetX = (160.0f - Float.fromBits(widthBits) * scale) / 2.0f
                val offsetY = (160.0f - Float.fromBits(heightBits) * scale) / 2.0f
                val transform = Transforms.translate(offsetX, offsetY)
                    .then(Transforms.scale(scale, scale))
                    .then(Geometry.fitTransform(size, density))
                val bitmap = Bitmap.createBitmap(max(1, 160), max(1, 160), Bitmap.Config.ARGB_8888)
                Renderer.draw(Renderer(), Canvas(bitmap), drawable, transform, null, null, 112)
                val frames = LinkedHashMap<Any?, Bitmap>(presets.size)
                try {
                    val renderer = Renderer()
                    // The user's color adjustment is combined with every preset matrix, so all
                    // previews reflect it.
                    val baseMatrix = colorAdjust.values()
                    val base = Renderable(bitmap, Transform.IDENTITY, 6)
                    for (item in presets) {
                        val preset = item as FilterPreset
                        val frame = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888)
                        // Each frame enters the map before it is drawn, so the catch below can
                        // recycle it if drawing fails.
                        frames[preset.key] = frame
                        val filter = renderer.colorFilter(
                            ColorMatrices.concat(baseMatrix, preset.matrix.value as FloatArray)
                        )
                        Renderer.draw(renderer, Canvas(frame), base, Transform.IDENTITY, filter, null, 112)
                    }
                } catch (e: Throwable) {
                    // On failure, every frame made so far and the base bitmap are recycled before
                    // the error is rethrown.
                    try {
                        for (frame in frames.values) {
                            frame.recycle()
                        }
                        throw e
                    } finally {
                        bitmap.recycle()
                    }
                }
                // The base bitmap served only as the drawing source. The returned frames belong to
                // the caller.
                bitmap.recycle()
                frames
            }

            8 -> {
                Results.throwOnFailure(result)
                val cache = (subject as CacheOwner).cache
                val key = ((payload as TextMatch) as TextMatchImpl).groupValues() as GroupValues
                // Evicts the cache entry named by the match's first capture group. Nothing happens
                // if no such entry exists.
                cache.entries.remove(key.get(1) as String)
                Unit
            }

            9 -> {
                Results.throwOnFailure(result)
                // When no activity can be found from the context, the holder keeps its previous
                // reference.
                val activity = Contexts.findActivity(subject as Context)
                if (activity != null) {
                    val holder = (payload as ActivityBinder).holder
                    // A weak reference lets the activity be collected after it is destroyed.
                    holder.activityRef = WeakReference(activity)
                }
                Unit
            }

            10 -> {
                Results.throwOnFailure(result)
                val scope = subject as Scope
                val binding = payload as LifecycleBoundScope
                val lifecycle = binding.lifecycle
                // Binds the scope to the lifecycle only from the INITIALIZED stage upward. Below
                // that stage, the scope's job is cancelled at once.
                if ((lifecycle as LifecycleTracker).state >= LifecycleStage.INITIALIZED) {
                    lifecycle.addObserver(binding)
                } else {
                    Jobs.cancel(scope.coroutineContext, null)
                }
                Unit
            }

            11 -> {
                Results.throwOnFailure(result)
                throw NullPointerException()
            }

            12 -> {
                Results.throwOnFailure(result)
                val sharer = subject as FileSharer
                var file = payload as File
                // Produces a content URI for the file, or null on any non-cancellation exception.
                // Cancellation is rethrown so the coroutine stops.
                val uri: Any? = try {
                    val shareable = sharer.isShareable(file)
                    val context = sharer.context
                    // Files not eligible for sharing are copied into the cache's shared folder
                    // under the same name. The copy overwrites any earlier file there with that
                    // name.
                    if (!shareable) {
                        val sharedDir = File(context.cacheDir, "shared")
                        sharedDir.mkdirs()
                        val sharedFile = File(sharedDir, file.name)
                        file.copyTo(sharedFile, overwrite = true)
                        file = sharedFile
                    }
                    // The authority is the package name plus ".fileprovider", so it must match the
                    // provider declared for this app.
                    FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        file
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Failure(e)
                }
                if (uri !is Failure) uri else null
            }

            13 -> {
                Results.throwOnFailure(result)
                ModelUtils.applyUpdate(subject as Store, payload as StoreUpdate)
                Unit
            }

            14 -> {
                Results.throwOnFailure(result)
                // A null activity cancels the presenter. Otherwise a show starts only when no task
                // is stored and the presenter is not enabled.
                val activity = subject as Activity?
                val presenter = payload as RewardedPresenter
                when {
                    activity != null -> {
                        if (presenter.value == null && !presenter.isEnabled) {
                            if (presenter.ad == null) {
                                // With no ad, the show finishes right away with an empty outcome.
                                presenter.finish(ShowOutcome(null))
                            } else {
                                // Storing the started task in value makes later calls see non-null
                                // and skip starting a second show.
                                presenter.value = Tasks.start(
                                    ModelUtils.scopeOf(presenter),
                                    presenter.dispatcher,
                                    "adprep_show_rewarded",
                                    null,
                                    AdCallback(presenter, 23),
                                    ShowBlock(presenter, null, 18),
                                    12
                                )
                            }
                        }
                    }

                    else -> {
                        presenter.cancel()
                    }
                }
                Unit
            }

            else -> {
                Results.throwOnFailure(result)
                // Same as kind 9, but the holder comes from an ActivityTracker.
                val activity = Contexts.findActivity(subject as Context)
                if (activity != null) {
                    val holder = (payload as ActivityTracker).holder
                    holder.activityRef = WeakReference(activity)
                }
                Unit
            }
        }
    }
}

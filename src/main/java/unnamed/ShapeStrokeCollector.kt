/*
 * Handles one pointer gesture on a canvas. After the first press it reads the snapshot and
 * callbacks once, then loops over events until no pointer is pressed. Each event either draws with
 * the current tool or, for MOVE_ZOOM or once a second pointer appears, sends centroid, pan and
 * zoom to canvasUpdater. Drawing keeps stateHolder.preview current. On release the preview is
 * cleared and the finished shape, or a polygon point, goes to the callbacks.
 */
package unnamed

import java.util.ArrayList
import java.util.UUID

class ShapeStrokeCollector(
    private val snapshotProvider: () -> CanvasSnapshot,
    private val callbacksProvider: () -> ZephyrStateVM,
    private val stateHolder: PreviewHolder,
    private val canvasUpdater: TransformState
) : suspend (Scope) -> Unit {

    override suspend fun invoke(scope: Scope) {
        val zephyr: PointerChange = scope.awaitFirstPress()
        val snapshot = snapshotProvider()
        val callbacks = callbacksProvider()
        val anm2ShapeMorph = ShapeBuilder(snapshot.transform, snapshot.scale)
        val shapeMorph: EditTool = snapshot.settings.tool
        val path = ArrayList<TimeParams>()
        path.add(zephyr.position)
        var shapeId = UUID.randomUUID().toString()
        // 1 once the gesture is treated as a pan/zoom instead of drawing.
        var shapeMode: Int = if (shapeMorph == EditTool.MOVE_ZOOM) 1 else 0
        var erased: Set<String> = if (shapeMorph == EditTool.ERASER) {
            eraseAt(zephyr.position, snapshot, emptySet(), callbacks)
        } else {
            emptySet()
        }

        while (true) {
            val event = scope.awaitEvent(PointerPass.Main)
            val changes = event.changes
            if (!changes.any { it.pressed }) break

            // A second pointer switches the rest of the gesture to pan/zoom and drops the drawing
            // preview. shapeMode is never reset to 0.
            if (changes.size > 1 && shapeMode == 0) {
                stateHolder.preview.value = null
                shapeMode = 1
            }

            if (shapeMode != 0) {
                val zoom = zoomOf(event)
                val centroid = centroidOf(event, true, ChangeFilter(26))
                val pan = panOf(event)
                canvasUpdater.applyGesture(centroid, pan, zoom)
            } else {
                val change = changes.firstOrNull() ?: continue
                val c = change.position
                when (shapeMorph.ordinal) {
                    // Points closer than 1.5 to the last kept point are skipped, so a resting
                    // finger does not grow the path.
                    1 -> if ((c - path.last()).distance() >= 1.5F) {
                        path.add(c)
                        // Long strokes are committed in chunks and continued as a new shape.
                        if (path.size >= 1024) {
                            val stroke = buildStroke(shapeMorph, path, snapshot.settings, anm2ShapeMorph, shapeId)
                            if (stroke != null) {
                                callbacks.onShapeCommitted(stroke)
                            }
                            path.clear()
                            path.add(c)
                            shapeId = UUID.randomUUID().toString()
                        }
                        stateHolder.preview.value = buildStroke(shapeMorph, path, snapshot.settings, anm2ShapeMorph, shapeId)
                    }
                    // This ordinal passes c to moveLastPoint without refreshing the preview.
                    7 -> moveLastPoint(path, c)
                    10 -> erased = eraseAt(c, snapshot, erased, callbacks)
                    else -> {
                        moveLastPoint(path, c)
                        stateHolder.preview.value = buildStroke(shapeMorph, path, snapshot.settings, anm2ShapeMorph, shapeId)
                    }
                }
            }

            for (pointer in changes) {
                pointer.consume()
            }
        }

        stateHolder.preview.value = null
        // Nothing is committed after a pan/zoom gesture, or with the eraser, which works through
        // eraseAt during the gesture.
        if (shapeMode == 0 && shapeMorph != EditTool.ERASER) {
            if (shapeMorph == EditTool.POLYGON) {
                // A tap adds a polygon point; tapping near the first point closes the polygon.
                if (!((path.last() - path.first()).distance() > scope.viewConfiguration().touchSlop())) {
                    val c = zephyr.position
                    val points: List<TimeParams> = snapshot.polygonPoints
                    // The close radius scales with the snapshot. At scale 2, a press within 40 of
                    // the transformed first point closes a polygon of 3 or more points; the first
                    // point is re-appended and the pending points are cleared.
                    val closeRadius = snapshot.scale * 20.0F
                    if (points.size >= 3 && (snapshot.transform.transformPoint(points.first()) - c).distance() <= closeRadius) {
                        val polygon = anm2ShapeMorph.buildPolygon(points + points.first(), snapshot.settings, true)
                        if (polygon != null) {
                            callbacks.onShapeCommitted(polygon)
                        }
                        callbacks.onPolygonChanged(emptyList<TimeParams>())
                        return
                    }
                    // Otherwise the press position, mapped through the builder's transform, is
                    // appended as a new pending point.
                    callbacks.onPolygonChanged(points + anm2ShapeMorph.transform.transformPoint(c))
                    return
                }
            } else {
                val stroke = buildStroke(shapeMorph, path, snapshot.settings, anm2ShapeMorph, shapeId)
                if (stroke != null) {
                    callbacks.onShapeCommitted(stroke)
                }
            }
        }
    }
}

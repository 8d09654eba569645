/*
 * Runs one of thirty unrelated single-argument behaviours, chosen by the kind byte fixed at
 * construction. invoke casts both captured and the argument to the types the chosen helper
 * expects, so a kind paired with the wrong captured object fails with ClassCastException on the
 * first call. The behaviours cover paywall restore mapping, daily-usage state copies, inset ruler
 * placement, border drawing through a cached bitmap, view-tree tag lookup, analytics event
 * routing, drag-scroll consumption and key-membership tests. The instance holds only its two final
 * fields; any mutable state lives in the captured objects, such as the painter's render cache or
 * the selector's pending scroll.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.adapty.Adapty;
import com.adapty.errors.AdaptyError;
import com.adapty.errors.AdaptyErrorCode;
import com.adapty.models.AdaptyFlow;
import com.adapty.utils.ResultCallback;
import com.amplitude.core.platform.Plugin;

import belrovo.photoenhancer.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.internal._UtilJvmKt;
import okhttp3.internal.cache.DiskLruCache;

/**
 * Single-argument function whose behaviour is selected by {@code kind}; {@code captured} holds the
 * value the chosen behaviour works on.
 */
public final class BranchingLambda implements UnaryFunction {

    /**
     * Values 0 to 28 select a named case in invoke; any other byte, including negative ones, falls
     * through to drawDimOverlay.
     */
    public final byte kind;
    /**
     * Receiver for the chosen helper; its runtime type must match the cast in the case for kind.
     */
    public final Object captured;

    /**
     * Fixes kind to 15, so invoke routes every argument to handleAnalyticsEvent with target as the
     * host.
     */
    public BranchingLambda(FirebaseAmplitudeAnalytics analytics, PluginHost target) {
        this.kind = 15;
        this.captured = target;
    }

    public BranchingLambda(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Cases taking Float or Integer unbox the argument, so a null argument there throws
     * NullPointerException; case 18 ignores the argument entirely.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return densityRatio((FloatMapper) captured, (Float) value);
            case 1:
                return cancelJob((ExceptionJob) captured, (Throwable) value);
            case 2:
                return mapRestoreResult((MutexRunner) captured, (AdaptyResult) value);
            case 3:
                return loadPaywallProducts((AdaptyFlow) captured, (ResultCallback) value);
            case 4:
                return applyUsageRecord((UsageRecord) captured, (DailyUsageState) value);
            case 5:
                return placeInsetRulers((InsetsHolder) captured, (InsetsScope) value);
            case 6:
                return initLaunchState((DailyUsageState) captured, (LaunchState) value);
            case 7:
                return buildBorderDraw((ShadowPainter) captured, (DrawScopeParams) value);
            case 8:
                return attachRenderTarget((RenderTarget) captured, (RenderedItem) value);
            case 9:
                return getHolderCache((HolderProvider) captured, (ViewInfo) value);
            case 10:
                return findTreeOwner((ParentLookup) captured, (ViewInfo) value);
            case 11:
                return updateSelectedIndex((ConfigureViewModel) captured, (Integer) value);
            case 12:
                return incrementCount((Accumulator) captured, (DailyUsageState) value);
            case 13:
                return markJournalError((DiskLruCache) captured, (IOException) value);
            case 14:
                return resolvePath((HistoryStore) captured, (String) value);
            case 15:
                return handleAnalyticsEvent((PluginHost) captured, (AnalyticsEvent) value);
            case 16:
                return recoverSessionData((SessionDataStore) captured, (ReadException) value);
            case 17:
                return readState((StateAccessor) captured, (StateParams) value);
            case 18:
                return emitOnce((EventChannel) captured);
            case 19:
                return drawWithAction((ExecutionHolder) captured, (DrawingApi) value);
            case 20:
                return forwardEvent((ActionHolder) captured, (InputEvent) value);
            case 21:
                return dragAnchoredList((Selector) captured, (Float) value);
            case 22:
                return createListScope((ListStateOwner) captured, (ChangeEvent) value);
            case 23:
                return createPagerScope((PagerStateOwner) captured, (ChangeEvent) value);
            case 24:
                return selectIndex((IndexedSelector) captured, (Integer) value);
            case 25:
                return dragPager((DragState) captured, (Float) value);
            case 26:
                return testValue((ValueFilter) captured, value);
            case 27:
                return isMissingFromBundle((Bundle) captured, (String) value);
            case 28:
                return isMissingKey((KeySource) captured, (String) value);
            default:
                return drawDimOverlay((ObservedValue) captured, (DrawingApi) value);
        }
    }

    /**
     * Packs f with the constant through DoubleHelper.packFloat, maps the packed value and divides
     * the result by f; for example, if apply returns 6 for f = 2, the result is 3.0, and f = 0
     * yields Infinity or NaN by float division.
     */
    private Object densityRatio(FloatMapper floatMapper, float f) {
        return Float.valueOf(floatMapper.apply(DoubleHelper.packFloat(f, 4294967296L)) / f);
    }

    /**
     * The throwable is not inspected; the job is cancelled with a null cause and Unit is returned.
     */
    private Object cancelJob(ExceptionJob exceptionJob, Throwable th) {
        exceptionJob.cancel(null);
        return Unit.INSTANCE;
    }

    /**
     * Maps an Adapty restore result to RestoreNone when the error code is NO_PURCHASES_TO_RESTORE;
     * every other result, including one with a null error, is logged under "restore" and turned
     * into RestoreFailure.
     */
    private Object mapRestoreResult(MutexRunner mutexRunner, AdaptyResult result) {
        Object restoreResult;
        // Null check: a null result throws before the manager is touched.
        result.getClass();
        AdaptyManager adaptyManager = mutexRunner.manager;
        AdaptyError adaptyError = result.error;
        // A null error gives a null code, which never equals NO_PURCHASES_TO_RESTORE, so such
        // results take the failure branch.
        if ((adaptyError != null ? adaptyError.getAdaptyErrorCode() : null) == AdaptyErrorCode.NO_PURCHASES_TO_RESTORE) {
            restoreResult = RestoreNone.INSTANCE;
        } else {
            adaptyManager.logError(result, "restore");
            String name = AdaptyManager.errorName(result);
            String message;
            // The message comes from the Adapty error first, then from the attached throwable, and
            // may end up null when neither supplies one.
            if (adaptyError == null || (message = adaptyError.getMessage()) == null) {
                Throwable th = result.throwable;
                message = th != null ? th.getMessage() : null;
            }
            restoreResult = new RestoreFailure(name, message);
        }
        return restoreResult;
    }

    /**
     * Products reach the caller only through the callback; the return value is always Unit.
     */
    private Object loadPaywallProducts(AdaptyFlow adaptyFlow, ResultCallback resultCallback) {
        resultCallback.getClass();
        Adapty.getPaywallProducts(adaptyFlow, resultCallback);
        return Unit.INSTANCE;
    }

    /**
     * The presence flag is true exactly when a record is given, and the stored string falls back
     * to "" when the record or its value is null; the input state is copied, not mutated.
     */
    private Object applyUsageRecord(UsageRecord usageRecord, DailyUsageState dailyUsageState) {
        String str = null;
        boolean z = usageRecord != null;
        if (usageRecord != null) {
            str = usageRecord.value;
        }
        if (str == null) {
            str = "";
        }
        return DailyUsageState.copy$default(dailyUsageState, null, 0, 0, 0, z, str, 0L, 0L, null, null, null, false, false, false, false, false, 0L, 16776831);
    }

    /**
     * Writes inset rulers only when the insets listener tracks at least one inset type; otherwise
     * the scope is left untouched and Unit is returned.
     */
    private Object placeInsetRulers(InsetsHolder insetsHolder, InsetsScope insetsScope) {
        InsetsOwner owner = insetsHolder.owner;
        if (owner.getInsetsListener().types.count() > 0) {
            RulerMap flagMap = EdgeFlags.flagMap;
            insetsScope.active = true;
            PlacementNode node = insetsScope.node;
            NodeCoordinates coordinates = node.getCoordinates();
            // The root origin and size are captured once, while the origin is still unspecified,
            // so later calls keep the first recorded position.
            if (SentinelUtils.isUnspecified(insetsScope.origin, 9223372034707292159L)) {
                insetsScope.origin = ButtonComponent.roundToIntOffset(coordinates.localToRoot(0L));
                insetsScope.size = coordinates.getSize();
            }
            // Owner rulers are refreshed before any ruler value is written in this call.
            node.requireOwner().rulers.refresh();
            long nodeSize = coordinates.getSize();
            GroupArrays paddings = owner.getInsetsListener().paddings;
            // The node size packs width in the high 32 bits and height in the low 32 bits; for
            // 1080 by 2400 the long is (1080 << 32) | 2400.
            int width = (int) (nodeSize >> 32);
            int height = (int) (nodeSize & 0xffffffffL);
            for (EdgeFlag edgeFlag : EdgeFlags.flagArray) {
                Object found = paddings.get(edgeFlag);
                // Every edge flag must have a padding entry; a missing one throws
                // NullPointerException here.
                found.getClass();
                InsetPadding padding = (InsetPadding) found;
                EdgeFlags.applyRuler(insetsScope, ((EdgeFlagInfo) edgeFlag).currentRuler, padding.current, width, height);
                // Source and target rulers are written only while the padding is animating;
                // current and maximum rulers are written on every pass.
                if ((Boolean) ((ObservableState) padding.animating).getValue()) {
                    EdgeFlags.applyRuler(insetsScope, padding.sourceRuler, padding.source, width, height);
                    EdgeFlags.applyRuler(insetsScope, padding.targetRuler, padding.target, width, height);
                }
                EdgeFlags.applyRuler(insetsScope, ((EdgeFlagInfo) edgeFlag).maximumRuler, padding.maximum, width, height);
            }
            RectStateList rects = owner.getInsetsListener().rects;
            // rectRulers is indexed in step with rects, so it must hold at least as many entries
            // as rects.
            if (rects.isNotEmpty()) {
                SnapshotStateList rectRulers = owner.getInsetsListener().rectRulers;
                Object[] content = rects.content;
                int count = rects.size;
                for (int i = 0; i < count; i++) {
                    ObservedValue rectState = (MutableFlag) content[i];
                    RulerBounds bounds = (RulerBounds) rectRulers.get(i);
                    Rect rect = (Rect) rectState.getValue();
                    insetsScope.setRuler(bounds.left(), rect.left);
                    insetsScope.setRuler(bounds.top(), rect.top);
                    insetsScope.setRuler(bounds.right(), rect.right);
                    insetsScope.setRuler(bounds.bottom(), rect.bottom);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A launch state that differs from a default-constructed one is returned as is; only the
     * default one is seeded, with the first-launch flag true when the usage count is 0 plus the
     * first and second values from the usage state.
     */
    private Object initLaunchState(DailyUsageState dailyUsageState, LaunchState launchState) {
        launchState.getClass();
        return !launchState.equals(new LaunchState()) ? launchState : LaunchState.copy$default(launchState, dailyUsageState.count == 0, dailyUsageState.first, dailyUsageState.second, null, null, null, null, null, 0, false, 1016);
    }

    /**
     * Chooses a border drawing strategy from the outline type the shape resolves to; zero-size
     * layouts or a negative scaled width skip all of it and use the fallback at the end.
     */
    private Object buildBorderDraw(ShadowPainter painter, DrawScopeParams params) {
        float width = painter.width;
        DrawResult result;
        if (params.getDensity() * width >= 0.0F && SizeUtils.minDimension(params.cacheParams.getSize()) > 0.0F) {
            float strokePx;
            // A width near zero becomes a one-pixel hairline; otherwise the stroke is the ceiling
            // of density times width, so 1.5 at density 2.75 gives 4.125 and then 5 pixels.
            if (DpValue.isNear(painter.width, 0.0F)) {
                strokePx = 1.0F;
            } else {
                float currentWidth = painter.width;
                strokePx = (float) Math.ceil(params.getDensity() * currentWidth);
            }
            // The stroke is clamped to the ceiling of half the smaller side: a 100 by 6 area with
            // a 5-pixel stroke gives min(5, 3) = 3 and halfStroke = 1.5.
            float min = Math.min(strokePx, (float) Math.ceil(SizeUtils.minDimension(params.cacheParams.getSize()) / 2.0F));
            float halfStroke = min / 2.0F;
            // topLeft places halfStroke in both packed halves, so a stroke centred on it stays
            // inside the area, and insetSize below shrinks each axis by the full clamped stroke.
            long topLeft = (long) Float.floatToRawIntBits(halfStroke) << 32 | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
            float insetWidth = Float.intBitsToFloat((int) (params.cacheParams.getSize() >> 32)) - min;
            float insetHeight = Float.intBitsToFloat((int) (params.cacheParams.getSize() & 0xffffffffL)) - min;
            long insetSize = (long) Float.floatToRawIntBits(insetWidth) << 32 | Float.floatToRawIntBits(insetHeight) & 0xffffffffL;
            float doubleStroke = min * 2.0F;
            // A stroke wider than half the shape covers it completely.
            boolean fillArea;
            // For 100 by 5, min is min(5, 3) = 3 and doubleStroke 6 exceeds 5, so the area is
            // filled; for 100 by 6 the sides are equal, 6 is not greater, and it is stroked.
            if (doubleStroke > SizeUtils.minDimension(params.cacheParams.getSize())) {
                fillArea = true;
            } else {
                fillArea = false;
            }
            Recorder outline = painter.shape.resolve(params.cacheParams.getSize(), params.cacheParams.getLayoutDirection(), params);
            // Generic outlines are filled directly when fillArea holds; otherwise the border is
            // rendered into a cached bitmap and drawn from it.
            if (outline instanceof StateFlowAdapter) {
                BrushSpec brush = painter.brush;
                StateFlowAdapter generic = (StateFlowAdapter) outline;
                PathHolder outlinePath = generic.path;
                if (fillArea) {
                    result = params.drawWith(new SwitchLambda(generic, brush, (byte) 10));
                } else {
                    int config;
                    ColorFilterSpec filter;
                    // Solid brushes request pixel config 1 and a colour filter built from their
                    // colour at full alpha; any other brush requests config 0 with no filter.
                    if (brush instanceof SolidBrush) {
                        long color = ColorHelper.applyAlpha(1.0F, ((SolidBrush) brush).color);
                        filter = new ColorFilterSpec(color, 5);
                        config = 1;
                    } else {
                        config = 0;
                        filter = null;
                    }
                    BoundsRect bounds = outlinePath.getBounds();
                    float top = bounds.top;
                    float left = bounds.left;
                    RenderCache cache = painter.cache;
                    if (cache == null) {
                        cache = new RenderCache();
                        painter.cache = cache;
                    }
                    // The cached path is reset before being rebuilt from the bounds rectangle and
                    // the outline, so no shape from an earlier call carries over.
                    PathHolder path = cache.getPath();
                    path.reset();
                    PathHolder.addRect(path, bounds);
                    path.op(path, outlinePath, 0);
                    BitmapRef bitmapRef = new BitmapRef();
                    // Packs the ceiling of the bounds width and height; bounds spanning 0 to 10.2
                    // by 0 to 20 give (11 << 32) | 20.
                    long bitmapSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                            | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                    RenderCache currentCache = painter.cache;
                    currentCache.getClass();
                    CachedBitmap bitmap = RenderCache.getBitmap(currentCache);
                    DrawCanvas canvas = RenderCache.getCanvas(currentCache);
                    PixelConfig pixelConfig;
                    if (bitmap != null) {
                        Bitmap.Config bitmapConfig = bitmap.bitmap.getConfig();
                        bitmapConfig.getClass();
                        int configId = BitmapConfigs.toConfigId(bitmapConfig);
                        pixelConfig = new PixelConfig(configId);
                    } else {
                        pixelConfig = null;
                    }
                    // configMatches becomes 1 when the cached bitmap's config id is 0 or equals
                    // the requested config; with no cached bitmap it stays 0.
                    int configMatches = 0;
                    if (pixelConfig == null || pixelConfig.value != 0) {
                        PixelConfig currentConfig;
                        if (bitmap != null) {
                            Bitmap.Config bitmapConfig = bitmap.bitmap.getConfig();
                            bitmapConfig.getClass();
                            int configId = BitmapConfigs.toConfigId(bitmapConfig);
                            currentConfig = new PixelConfig(configId);
                        } else {
                            currentConfig = null;
                        }
                        if (currentConfig != null && config == currentConfig.value) {
                            configMatches = 1;
                        }
                    } else {
                        configMatches = 1;
                    }
                    // Reuse the cached bitmap only when it is large enough and has a matching config.
                    reuse: {
                        // The cached bitmap is reused only when a canvas exists, the layout size
                        // fits inside it and the config matches; otherwise a new bitmap of
                        // bitmapSize and a canvas for it replace both in the cache.
                        if (bitmap != null && canvas != null) {
                            float requiredWidth = Float.intBitsToFloat((int) (params.cacheParams.getSize() >> 32));
                            Bitmap androidBitmap = bitmap.bitmap;
                            if (!(requiredWidth > androidBitmap.getWidth()) && (!(Float.intBitsToFloat((int) (params.cacheParams.getSize()
                                    & 0xffffffffL)) > androidBitmap.getHeight()) && configMatches != 0)) {
                                break reuse;
                            }
                        }
                        bitmap = ButtonComponent.createImage((int) (bitmapSize >> 32), (int) (bitmapSize & 0xffffffffL), config, 24);
                        RenderCache.setBitmap(currentCache, bitmap);
                        BitmapCanvas newCanvas = CanvasFactory.create(bitmap);
                        canvas = newCanvas;
                        RenderCache.setCanvas(currentCache, newCanvas);
                    }
                    // The draw cache is created lazily and kept in the render cache for later
                    // calls.
                    DrawCache drawCache = RenderCache.getDrawParams(currentCache);
                    if (drawCache == null) {
                        drawCache = new DrawCache();
                        RenderCache.setDrawParams(currentCache, drawCache);
                    }
                    ContextHolder drawContext = drawCache.context;
                    DrawSurface surface = drawCache.surface;
                    long drawSize = ResultUtils.toSize(bitmapSize);
                    Direction layoutDirection = params.cacheParams.getLayoutDirection();
                    FloatMapper previousDensity = surface.density;
                    DrawingApi drawing = drawCache;
                    Direction previousDirection = surface.layoutDirection;
                    DrawCanvas previousCanvas = surface.canvas;
                    long previousSize = surface.size;
                    // The surface is redirected to the bitmap canvas; the values saved just above
                    // are restored after drawing so later draws go back to the original target.
                    surface.density = params;
                    surface.layoutDirection = layoutDirection;
                    surface.canvas = canvas;
                    surface.size = drawSize;
                    BitmapCanvas bitmapCanvas = (BitmapCanvas) canvas;
                    bitmapCanvas.save();
                    // Paints the whole drawSize area with ColorHelper.baseColor before the outline
                    // is drawn.
                    DrawingApi.drawRect$default(drawing, ColorHelper.baseColor, 0L, drawSize, 0.0F, null, null, 58);
                    float offsetX = -left;
                    float offsetY = -top;
                    ((Transformer) drawContext.transform).translate(offsetX, offsetY);
                    try {
                        // Strokes the outline at doubleStroke, twice the clamped width.
                        DrawingApi.drawPath$default(drawing, generic.path, brush, 0.0F, new StrokeStyle(doubleStroke, 0.0F, 0, 0, null, 30), 52);
                        // Scale factors are (size + 1) / size per axis; a width of 11 gives 12/11,
                        // about 1.09, enlarging the path by roughly one pixel about the centre.
                        float scaleX = (Float.intBitsToFloat((int) (drawing.getSize() >> 32)) + 1.0F)
                                / Float.intBitsToFloat((int) (drawing.getSize() >> 32));
                        float scaleY = (Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL)) + 1.0F)
                                / Float.intBitsToFloat((int) (drawing.getSize() & 0xffffffffL));
                        long center = drawing.getCenter();
                        long previousDrawSize = drawContext.getSize();
                        // Canvas save and restore plus the size reset in finally keep the scale
                        // from leaking into later drawing.
                        drawContext.getCanvas().save();
                        try {
                            ((Transformer) drawContext.transform).scale(scaleX, scaleY, center);
                            DrawingApi.drawPath$default(drawing, path, brush, 0.0F, null, 28);
                        } finally {
                            drawContext.getCanvas().restore();
                            drawContext.setSize(previousDrawSize);
                        }
                    } finally {
                        ((Transformer) drawContext.transform).translate(-offsetX, -offsetY);
                    }
                    bitmapCanvas.restore();
                    surface.density = previousDensity;
                    surface.layoutDirection = previousDirection;
                    surface.canvas = previousCanvas;
                    surface.size = previousSize;
                    // The finished bitmap is prepared and wrapped with its bounds, size and filter
                    // for the draw call.
                    bitmap.bitmap.prepareToDraw();
                    bitmapRef.value = bitmap;
                    result = params.drawWith(new BitmapShadowDraw(bounds, bitmapRef, bitmapSize, filter, (byte) 0));
                }
            } else if (outline instanceof ClipShape) {
                BrushSpec brush = painter.brush;
                ClipShapeData roundRect = ((ClipShape) outline).roundRect;
                // Simple round rects go straight to ClipRectResult using the top-left radius
                // alone; other round rects are drawn as a path.
                if (ShapeChecks.isSimple(roundRect)) {
                    long cornerRadius = roundRect.topLeftRadius;
                    StrokeStyle strokeStyle = new StrokeStyle(min, 0.0F, 0, 0, null, 30);
                    result = params.drawWith(new ClipRectResult(fillArea, brush, cornerRadius, halfStroke, min, topLeft, insetSize, strokeStyle));
                } else {
                    RenderCache cache = painter.cache;
                    if (cache == null) {
                        cache = new RenderCache();
                        painter.cache = cache;
                    }
                    PathHolder path = cache.getPath();
                    path.reset();
                    PathHolder.addRoundRect(path, roundRect);
                    // When not filled, an inner round rect inset by min on every side, with radii
                    // adjusted by cornerOffset, is combined with the outer path.
                    if (!fillArea) {
                        PathHolder innerPath = PathFactory.create();
                        // Coordinates are relative to the shape: for width 100 and min 3 the inner
                        // rect runs from 3 to 97.
                        float innerRight = roundRect.right - roundRect.left - min;
                        float innerBottom = roundRect.bottom - roundRect.top - min;
                        long topLeftRadius = SizeHelper.cornerOffset(min, roundRect.topLeftRadius);
                        long topRightRadius = SizeHelper.cornerOffset(min, roundRect.topRightRadius);
                        long bottomLeftRadius = SizeHelper.cornerOffset(min, roundRect.bottomLeftRadius);
                        long bottomRightRadius = SizeHelper.cornerOffset(min, roundRect.bottomRightRadius);
                        PathHolder.addRoundRect(innerPath, new ClipShapeData(min, min, innerRight, innerBottom, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius));
                        path.op(path, innerPath, 0);
                    }
                    result = params.drawWith(new PathResult(path, brush, (byte) 2));
                }
            } else if (outline instanceof WrappedValue) {
                BrushSpec brush = painter.brush;
                // Filling covers the whole size from the origin; stroking draws the inset size at
                // topLeft.
                long drawTopLeft = fillArea ? 0L : topLeft;
                long drawSize = fillArea ? params.cacheParams.getSize() : insetSize;
                DrawStyle drawStyle = fillArea ? FillStyle.INSTANCE : new StrokeStyle(min, 0.0F, 0, 0, null, 30);
                result = params.drawWith(new WrappedResult(brush, drawTopLeft, drawSize, drawStyle));
            } else {
                com.inmobi.media.kp.c();
                result = null;
            }
        } else {
            // Fallback used when the scaled width is negative or either side of the layout size is
            // zero.
            result = params.drawWith(new KeyedFunction((byte) 17));
        }
        return result;
    }

    /**
     * The item must be a RenderedItemImpl, or the cast throws ClassCastException; the result is
     * always FALSE.
     */
    private Object attachRenderTarget(RenderTarget renderTarget, RenderedItem renderedItem) {
        renderedItem.getClass();
        ((RenderedItemImpl) renderedItem).bindTarget(renderTarget);
        return Boolean.FALSE;
    }

    /**
     * Creates the view holder cache on the first call and stores it on the provider, so later
     * calls return the same instance; viewInfo is not read.
     */
    private Object getHolderCache(HolderProvider holderProvider, ViewInfo viewInfo) {
        ViewHolderCache holderCache = holderProvider.holderCache;
        if (holderCache == null) {
            View view = holderProvider.view;
            holderCache = new ViewHolderCache(view);
            holderProvider.holderCache = holderCache;
        }
        return holderCache;
    }

    /**
     * Walks up from the view held in the local owner, returning the first tag found under the key;
     * a parent that is not a View ends the walk with null.
     */
    private Object findTreeOwner(ParentLookup parentLookup, ViewInfo viewInfo) {
        ValueProviderFactory valueProviderFactory = LocalOwners.owner;
        viewInfo.getClass();
        View current = ((OwnerHolder) Coroutines.currentValueOf(viewInfo, valueProviderFactory)).view;
        while (current != null) {
            int tagKey = R.id.view_tree_view_model_store_owner;
            // kind 28 looks up the navigation event dispatcher owner; any other kind uses the view
            // model store owner key.
            switch (parentLookup.kind) {
                case 28:
                    tagKey = R.id.view_tree_navigation_event_dispatcher_owner;
                    break;
            }
            Object tag = current.getTag(tagKey);
            if (tag != null) {
                return tag;
            }
            ViewParent parent = BitmapUtilsHelper.parentOf(current);
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Compare-and-set loop: if another writer changes the state between the read and the set, the
     * copy is rebuilt from the fresh value, so no concurrent update is overwritten.
     */
    private Object updateSelectedIndex(ConfigureViewModel configureViewModel, int index) {
        StateStore stateFlow = configureViewModel.state;
        Object expected;
        ContentState current;
        do {
            Object value;
            expected = value = stateFlow.getValue();
            current = (ContentState) value;
        } while (!stateFlow.compareAndSet(expected,
                ContentState.copy$default(current, 0, 0, false, null, false,
                ItemUtils.copy$default(current.options, null, null, null, index, false, null, 119), false, false, 7167)));
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy with count plus one and stores the new count in the accumulator; a count of 4
     * gives 5 in both.
     */
    private Object incrementCount(Accumulator accumulator, DailyUsageState dailyUsageState) {
        dailyUsageState.getClass();
        DailyUsageState copy$default = DailyUsageState.copy$default(dailyUsageState, null, dailyUsageState.count + 1, 0, 0, false, null, 0L, 0L, null, null, null, false, false, false, false, false, 0L, 16777211);
        accumulator.count = copy$default.count;
        return copy$default;
    }

    /**
     * The exception is only null-checked; the cache's l field is set to true and Unit returned.
     */
    private Object markJournalError(DiskLruCache diskLruCache, IOException iOException) {
        CacheFlag cacheFlag = DiskLruCache.u;
        iOException.getClass();
        TimeZone timeZone = _UtilJvmKt.a;
        diskLruCache.l = true;
        return Unit.INSTANCE;
    }

    /**
     * Returns the path of the named file under the history directory; a null name throws
     * NullPointerException.
     */
    private Object resolvePath(HistoryStore historyStore, String str) {
        str.getClass();
        File directory = historyStore.getDirectory();
        File file = new File(directory, str);
        String path = file.getPath();
        path.getClass();
        return path;
    }

    /**
     * Routes group, property and user-id events; any other event type returns null after the kp.c
     * call.
     */
    private Object handleAnalyticsEvent(PluginHost pluginHost, AnalyticsEvent analyticsEvent) {
        analyticsEvent.getClass();
        // Group events are tracked with their name and properties.
        if (analyticsEvent instanceof GroupEvent) {
            GroupEvent groupEvent = (GroupEvent) analyticsEvent;
            PluginHost.track$default(pluginHost, groupEvent.name, groupEvent.properties, 4);
        } else if (analyticsEvent instanceof PropertyEvent) {
            Map map = ((PropertyEvent) analyticsEvent).properties;
            Distribution distribution = new Distribution((byte) 25);
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object value = entry.getValue();
                // Properties with null values are skipped without a warning.
                if (value != null) {
                    String finalKey = (String) entry.getKey();
                    finalKey.getClass();
                    synchronized (distribution) {
                        if (finalKey.length() == 0) {
                            LogProvider logProvider = LogProvider.INSTANCE;
                            Reporter.logger().warn("Attempting to perform operation " + "$set" + " with a null or empty string property, ignoring");
                        } else if (((LinkedHashMap) distribution.operations).containsKey("$clearAll")) {
                            LogProvider logProvider = LogProvider.INSTANCE;
                            Reporter.logger().warn("This Identify already contains a $clearAll operation, ignoring operation %s");
                        } else if (((LinkedHashSet) distribution.usedProperties).contains(finalKey)) {
                            LogProvider logProvider = LogProvider.INSTANCE;
                            Reporter.logger().warn("Already used property " + finalKey + " in previous operation, ignoring operation $set");
                        } else {
                            if (!((LinkedHashMap) distribution.operations).containsKey("$set")) {
                                ((LinkedHashMap) distribution.operations).put("$set", new LinkedHashMap<>());
                            }
                            Object obj = ((LinkedHashMap) distribution.operations).get("$set");
                            obj.getClass();
                            TypeCasts.asMutableMap(obj).put(finalKey, value);
                            ((LinkedHashSet) distribution.usedProperties).add(finalKey);
                        }
                    }
                }
            }
            Event identifyEvent = new IdentifyEvent();
            LinkedHashMap linkedHashMap;
            // The operations are copied under the lock, so the event receives a snapshot rather
            // than the live map.
            synchronized (distribution) {
                linkedHashMap = SlotMath.copyOf((LinkedHashMap) distribution.operations);
            }
            identifyEvent.userProperties = linkedHashMap;
            pluginHost.process(identifyEvent);
        } else {
            if (!(analyticsEvent instanceof UserIdEvent)) {
                com.inmobi.media.kp.c();
                return null;
            }
            String userId = ((UserIdEvent) analyticsEvent).userId;
            IdentityHolder identityHolder = pluginHost.identity;
            // Under the identity lock the user id is stored; a present listener receives a new
            // identity keeping the current device id, otherwise a pending value built from the
            // user id is kept.
            synchronized (identityHolder.lock) {
                ((UserIdHolder) identityHolder.userIdHolder).userId = userId;
                Object updated = null;
                IdentityLock identityLock = (IdentityLock) identityHolder.listener;
                if (identityLock != null) {
                    Identity identity = identityLock.getIdentity();
                    String previousUserId = identity.userId;
                    String deviceId = identity.deviceId;
                    identityLock.update(new Identity(userId, deviceId), IdentityChange.Updated);
                    updated = Unit.INSTANCE;
                }
                if (updated == null) {
                    identityHolder.pending = AmplitudeDeviceIds.create(userId);
                }
            }
            // Every Plugin in the host first runs a PluginAction, then each registered plugin runs
            // a PluginStep sharing one SentinelType.
            ArrayList plugins = pluginHost.getPlugins();
            ArrayList arrayList = new ArrayList<>();
            for (Object next : plugins) {
                if (next instanceof Plugin) {
                    arrayList.add(next);
                }
            }
            for (Plugin plugin : (ArrayList<Plugin>) arrayList) {
                pluginHost.withPlugin(plugin, new PluginAction(pluginHost, (byte) 1));
            }
            SentinelType sentinelType = new SentinelType((byte) 11);
            for (Plugin plugin : (ArrayList<Plugin>) plugins) {
                pluginHost.withPlugin(plugin, new PluginStep(sentinelType, (byte) 16));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the corruption and returns a fresh holder built by the session factory, so the
     * unreadable stored data is replaced rather than recovered.
     */
    private Object recoverSessionData(SessionDataStore sessionDataStore, ReadException readException) {
        readException.getClass();
        Log.w("FirebaseSessions", "CorruptionException in session data DataStore", readException);
        return new SessionDataHolder(sessionDataStore.sessionFactory.create(null), null, null);
    }

    /**
     * Looks up state with the same key fields but a null first field, returning the found value.
     */
    private Object readState(StateAccessor stateAccessor, StateParams stateParams) {
        DataKey dataKey = stateParams.dataKey;
        int scope = stateParams.scope;
        int scopeId = stateParams.scopeId;
        Object key = stateParams.key;
        return stateAccessor.lookup(new StateParams(null, dataKey, scope, scopeId, key)).getValue();
    }

    /**
     * OnceFlag.fired is static, so across all instances only the first successful compare-and-set
     * emits; every call returns Unit.
     */
    private Object emitOnce(EventChannel eventChannel) {
        Unit unit = Unit.INSTANCE;
        if (OnceFlag.fired.compareAndSet(false, true)) {
            eventChannel.emit(unit);
        }
        return unit;
    }

    /**
     * With no action set, nothing is drawn.
     */
    private Object drawWithAction(ExecutionHolder executionHolder, DrawingApi drawingApi) {
        DrawCanvas canvas = drawingApi.getContext().getCanvas();
        BinaryFunction action = executionHolder.action;
        if (action != null) {
            action.invoke(canvas, (LayerData) drawingApi.getContext().layer);
        }
        return Unit.INSTANCE;
    }

    /**
     * The holder handles the event before the optional listener sees it.
     */
    private Object forwardEvent(ActionHolder actionHolder, InputEvent inputEvent) {
        actionHolder.handle(inputEvent);
        UnaryFunction unaryFunction = actionHolder.onEvent;
        if (unaryFunction != null) {
            unaryFunction.invoke(inputEvent);
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns a drag delta into whole-step window shifts and returns the negated scroll it consumed;
     * a direction the selector cannot scroll consumes nothing.
     */
    private Object dragAnchoredList(Selector selector, float delta) {
        float consumed = 0.0F;
        AnchorWindow window = null;
        Object found = null;
        float scroll = -delta;
        if ((!(scroll < 0.0F) || selector.canScrollNegative()) && (!(scroll > 0.0F) || selector.canScrollPositive())) {
            // A pending scroll above 0.5 on entry is reported but does not stop the drag.
            if (!(Math.abs(selector.pendingScroll) <= 0.5F)) {
                Invariants.report("entered drag with non-zero pending scroll");
            }
            // Shifting starts only when the accumulated pending scroll exceeds 0.5; 1.4 rounds to
            // one step.
            if (Math.abs(selector.pendingScroll += scroll) > 0.5F) {
                float pending = selector.pendingScroll;
                int steps = MathUtils.roundToInt(pending);
                AnchorWindow shifted = ((AnchorWindow) ((ObservableState) selector.windowState).getValue()).shift(steps, !selector.reverse);
                // found is set only when the current window shifts and any pending window also
                // shifts; otherwise the listener is reset and scrolling is dispatched against the
                // current window.
                if (shifted != null) {
                    AnchorWindow previous = selector.pendingWindow;
                    if (previous != null) {
                        AnchorWindow previousShifted = previous.shift(steps, true);
                        if (previousShifted != null) {
                            selector.pendingWindow = previousShifted;
                            window = shifted;
                            found = window;
                        }
                    } else {
                        window = shifted;
                        found = window;
                    }
                } else {
                    window = shifted;
                    found = window;
                }
                if (found != null) {
                    selector.applyWindow(window, selector.reverse, true);
                    selector.updateSignal.setValue(Unit.INSTANCE);
                    selector.dispatchScroll(pending - selector.pendingScroll, window);
                } else {
                    ScrollListener listener = selector.listener;
                    if (listener != null) {
                        listener.onReset();
                    }
                    selector.dispatchScroll(pending - selector.pendingScroll, selector.currentWindow());
                }
            }
            // Pending scroll still above 0.5 is taken back from the consumed amount and cleared:
            // if 1.4 remains after dispatch, nothing is consumed; if 0.4 remains, all 1.4 is.
            if (!(Math.abs(selector.pendingScroll) <= 0.5F)) {
                scroll -= selector.pendingScroll;
                selector.pendingScroll = 0.0F;
            }
            consumed = scroll;
        }
        return -consumed;
    }

    /**
     * The change event is not read; a new list scope function over the owner is returned.
     */
    private static final Object createListScope(ListStateOwner listStateOwner, ChangeEvent changeEvent) {
        return new ScopedLambda(listStateOwner, (byte) 1);
    }

    /**
     * The change event is not read; a new pager scope function over the owner is returned.
     */
    private static final Object createPagerScope(PagerStateOwner pagerStateOwner, ChangeEvent changeEvent) {
        return new ScopedLambda(pagerStateOwner, (byte) 3);
    }

    /**
     * Selects the item at index using the selector's own selectionKey.
     */
    private Object selectIndex(IndexedSelector indexedSelector, Integer index) {
        return indexedSelector.selectItem(index, indexedSelector.selectionKey);
    }

    /**
     * Same step logic as dragAnchoredList, but it marks the state as dragging and rounds with
     * Math.round, which rounds halves up: 2.5 gives 3 and -2.5 gives -2.
     */
    private Object dragPager(DragState dragState, float delta) {
        float consumed = 0.0F;
        PagerWindow window = null;
        Object found = null;
        float scroll = -delta;
        if ((!(scroll < 0.0F) || dragState.canScrollNegative()) && (!(scroll > 0.0F) || dragState.canScrollPositive())) {
            if (!(Math.abs(dragState.pendingScroll) <= 0.5F)) {
                Invariants.report("entered drag with non-zero pending scroll");
            }
            dragState.dragging = true;
            if (Math.abs(dragState.pendingScroll += scroll) > 0.5F) {
                float pending = dragState.pendingScroll;
                int steps = Math.round(pending);
                PagerWindow shifted = ((PagerWindow) ((ObservableState) dragState.windowState).getValue()).shift(steps, !dragState.reverse);
                if (shifted != null) {
                    PagerWindow previous = dragState.pendingWindow;
                    if (previous != null) {
                        PagerWindow previousShifted = previous.shift(steps, true);
                        if (previousShifted != null) {
                            dragState.pendingWindow = previousShifted;
                            window = shifted;
                            found = window;
                        }
                    } else {
                        window = shifted;
                        found = window;
                    }
                } else {
                    window = shifted;
                    found = window;
                }
                if (found != null) {
                    dragState.applyWindow(window, dragState.reverse, true);
                    dragState.updateSignal.setValue(Unit.INSTANCE);
                    dragState.dispatchScroll(pending - dragState.pendingScroll, window);
                } else {
                    ScrollListener listener = dragState.listener;
                    if (listener != null) {
                        listener.onReset();
                    }
                    dragState.dispatchScroll(pending - dragState.pendingScroll, dragState.currentWindow());
                }
            }
            if (!(Math.abs(dragState.pendingScroll) <= 0.5F)) {
                scroll -= dragState.pendingScroll;
                dragState.pendingScroll = 0.0F;
            }
            consumed = scroll;
        }
        return -consumed;
    }

    /**
     * A null filter accepts every value.
     */
    private Object testValue(ValueFilter valueFilter, Object obj) {
        boolean test;
        if (valueFilter != null) {
            test = valueFilter.accepts(obj);
        } else {
            test = true;
        }
        return Boolean.valueOf(test);
    }

    /**
     * True when the key is absent from the bundle; a null key throws NullPointerException.
     */
    private Object isMissingFromBundle(BaseBundle bundle, String str) {
        str.getClass();
        return Boolean.valueOf(!bundle.containsKey(str));
    }

    /**
     * True when the key is absent from the source's key collection; a null key throws
     * NullPointerException.
     */
    private Object isMissingKey(KeySource keySource, String str) {
        str.getClass();
        return Boolean.valueOf(!keySource.keys().contains(str));
    }

    /**
     * Draws a circle only when the observed radius is positive; zero or negative values draw
     * nothing.
     */
    private Object drawDimOverlay(ObservedValue observedValue, DrawingApi drawingApi) {
        drawingApi.getClass();
        if (((Number) observedValue.getValue()).floatValue() > 0.0f) {
            DrawingApi.drawCircle$default(drawingApi, ColorConstants.none, 0L, 0L, ((Number) observedValue.getValue()).floatValue(), null, 0, 118);
        }
        return Unit.INSTANCE;
    }
}

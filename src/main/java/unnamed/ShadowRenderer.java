/*
 * Builds draw commands for a list of shadow specs around a rounded shape of the given corner size,
 * then draws them all inside one layer. Each spec's offsetX, scaled by density, widens the
 * rectangle on every side and adds to the corner radius. Each spec also supplies a color, a blur
 * and a vertical offset. The shape kind picks the method: ordinal 0 uses a paint shadow layer.
 * Ordinal 1 does the same on API 28 and up, with a transparent fill for blurred translucent
 * colors. Ordinal 2 uses a blur mask filter.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class ShadowRenderer implements UnaryFunction {
    public final List shadows;
    public final ShapeKind shape;
    public final float size;

    public ShadowRenderer(float size, ShapeKind shapeKind, List list) {
        this.size = size;
        this.shape = shapeKind;
        this.shadows = list;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        // Spec sizes are density-independent, and multiplying by density turns them into pixels: a
        // size of 8 at density 2.5 becomes 20.
        float scaledSize = drawScope.getDensity() * this.size;
        int ordinal = this.shape.ordinal();
        List shadows = this.shadows;
        Object commands;
        ArrayList arrayList;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Any ordinal past 2 calls an external helper and returns null without
                    // drawing.
                    com.inmobi.media.kp.c();
                    return null;
                }
                Iterable iterable = (Iterable) shadows;
                arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                commands = arrayList;
                for (ShadowSpec shadowSpec : (Iterable<ShadowSpec>) iterable) {
                    List unused = EmptyValues.VALUE;
                    // The blur becomes a mask radius as blur × 0.57735 + 0.5 before density
                    // scaling: a blur of 10 gives 6.27, which is about 15.68 px at density 2.5.
                    float blurScale = shadowSpec.blur * 0.57735f + 0.5f;
                    float blurRadius = drawScope.getDensity() * blurScale;
                    float offsetX = shadowSpec.offsetX;
                    float spread = drawScope.getDensity() * offsetX;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setColor(Coroutines.toArgb(shadowSpec.color));
                    // Only a blur below about -0.87 brings the radius to 0 or less and skips the
                    // mask filter.
                    if (blurRadius > 0.0f) {
                        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
                    }
                    float offsetY = shadowSpec.offsetY;
                    float shiftY = drawScope.getDensity() * offsetY;
                    // Horizontally the rectangle spans from -spread to width+spread, and it is
                    // moved down by the scaled offsetY. Width and height are taken from the high
                    // and low 32 bits of the packed size.
                    arrayList.add(new ShadowCommand(-spread, shiftY - spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() >> 32)) + spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() & 4294967295L)) + shiftY + spread, scaledSize + spread, paint));
                }
            } else if (Build.VERSION.SDK_INT < 28) {
                commands = EmptyLists.EMPTY;
            } else {
                Iterable iterable = (Iterable) shadows;
                arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                commands = arrayList;
                for (ShadowSpec shadowSpec : (Iterable<ShadowSpec>) iterable) {
                    float offsetX = shadowSpec.offsetX;
                    long color = shadowSpec.color;
                    float spread = drawScope.getDensity() * offsetX;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    float blur = shadowSpec.blur;
                    // When the spec is blurred and not fully opaque, the fill is transparent, so
                    // only the shadow layer shows in the spec color.
                    if (blur > 0.0f && ColorHelper.alpha(color) < 1.0f) {
                        paint.setColor(0);
                    } else {
                        paint.setColor(Coroutines.toArgb(color));
                    }
                    if (blur > 0.0f) {
                        float blurRadius = drawScope.getDensity() * blur;
                        float offsetY = shadowSpec.offsetY;
                        // The shadow layer has no x offset, and its y offset is the density-scaled
                        // offsetY.
                        paint.setShadowLayer(blurRadius, 0.0f, drawScope.getDensity() * offsetY, Coroutines.toArgb(color));
                    }
                    arrayList.add(new ShadowCommand(-spread, -spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() >> 32)) + spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() & 4294967295L)) + spread, scaledSize + spread, paint));
                }
            }
        } else {
            Iterable iterable = (Iterable) shadows;
            arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(iterable, 10));
            commands = arrayList;
            for (ShadowSpec shadowSpec : (Iterable<ShadowSpec>) iterable) {
                float offsetX = shadowSpec.offsetX;
                float offsetY = shadowSpec.offsetY;
                float spread = drawScope.getDensity() * offsetX;
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                long color = shadowSpec.color;
                paint.setColor(Coroutines.toArgb(color));
                float blur = shadowSpec.blur;
                // With blur, the shadow layer carries the vertical offset. Without blur, shiftY
                // moves the rectangle itself by the same amount, so the offset is applied exactly
                // once.
                if (blur > 0.0f) {
                    paint.setShadowLayer(drawScope.getDensity() * blur, 0.0f, drawScope.getDensity() * offsetY, Coroutines.toArgb(color));
                }
                float shiftY = blur <= 0.0f ? drawScope.getDensity() * offsetY : 0.0f;
                arrayList.add(new ShadowCommand(-spread, shiftY - spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() >> 32)) + spread, Float.intBitsToFloat((int) (drawScope.size.packedValue() & 4294967295L)) + spread + shiftY, scaledSize + spread, paint));
            }
        }
        // All commands for this shape go into one render list, drawn within a single layer.
        return drawScope.withLayer(new Layer(new RenderList(commands, (byte) 0), (byte) 0));
    }
}

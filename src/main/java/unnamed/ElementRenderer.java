package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ElementRenderer {

    public final LabelDrawer labelDrawer = new LabelDrawer();
    public final HashMap pathCache = new HashMap();
    public final Paint strokePaint = new Paint(1);
    public final Paint bitmapPaint = new Paint();
    public final TextPaint textPaint = new TextPaint(1);
    public final HashMap layoutCache = new HashMap();
    public final RectF tempRect = new RectF();
    public final Matrix matrix = new Matrix();
    public final Matrix bitmapMatrix = new Matrix();
    public final float[] matrixValues = new float[9];
    public final Path arrowPath = new Path();

    public DashPathEffect dashEffect;
    public float lastDashInterval = Float.NaN;

    public final void draw(Canvas canvas, Configurable configurable, Transform3 transform, Wrapper wrapper, ColorFilter colorFilter) {
        Transform3 combined = transform.concat(configurable.getConfig().getTransform());
        float[] values = this.matrixValues;
        Matrix matrix = this.matrix;
        MediaUtils.setMatrixValues(combined, matrix, values);

        int save = canvas.save();
        canvas.concat(matrix);

        try {
            if (configurable instanceof LabelElement) {
                this.labelDrawer.draw(canvas, (LabelElement) configurable);
            } else if (configurable instanceof TextElement2) {
                StaticLayout build = buildLayout((TextElement2) configurable);
                float width = (-build.getWidth()) / 2.0f;
                float height = (-build.getHeight()) / 2.0f;
                int sp = canvas.save();
                canvas.translate(width, height);
                try {
                    build.draw(canvas);
                } finally {
                    canvas.restoreToCount(sp);
                }
            } else if (configurable instanceof ShapeElement) {
                drawShape(canvas, (ShapeElement) configurable);
            } else if (configurable instanceof BitmapElement) {
                if (wrapper != null) {
                    drawBitmap(canvas, (BitmapElement) configurable, wrapper, colorFilter);
                }
            } else {
                throw new Cancelled();
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public final void drawBitmap(Canvas canvas, BitmapElement bitmapElement, Wrapper wrapper, ColorFilter colorFilter) {
        BitmapFrame bitmapFrame;
        float width = bitmapElement.width;
        float height = bitmapElement.height;
        canvas.clipRect((-width) / 2.0f, (-height) / 2.0f, width / 2.0f, height / 2.0f);
        boolean blur = bitmapElement.filterMode == FilterMode.BLUR;
        if (blur) {
            bitmapFrame = (BitmapFrame) wrapper.cacheFile;
        } else {
            bitmapFrame = (BitmapFrame) wrapper.cacheKey;
        }
        Transform3 combined = bitmapElement.image.getContent().getTransform().concat((Transform3) wrapper.lock).concat(bitmapFrame.transform);
        Paint paint = this.bitmapPaint;
        paint.reset();
        paint.setFilterBitmap(blur);
        paint.setColorFilter(colorFilter);
        Bitmap bitmap = bitmapFrame.bitmap;
        float[] values = this.matrixValues;
        Matrix matrix = this.bitmapMatrix;
        MediaUtils.setMatrixValues(combined, matrix, values);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public final void drawShape(Canvas canvas, ShapeElement shapeElement) {
        List list = shapeElement.points;
        float strokeWidth = shapeElement.strokeWidth;
        ShapeType shapeType = shapeElement.type;
        int color = shapeElement.color;
        if (!list.isEmpty()) {
            Paint paint = this.strokePaint;
            paint.reset();
            paint.setAntiAlias(true);
            paint.setColor(color);
            float alpha = Color.alpha(color);
            float opacity = MathUtil.clamp(shapeElement.alpha, 0.0f, 1.0f);
            paint.setAlpha((int) (opacity * alpha));
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            boolean filled = shapeElement.filled;
            ShapeType rectType = ShapeType.RECT;
            paint.setStyle((filled && (shapeType == rectType || shapeType == ShapeType.CIRCLE || (shapeType == ShapeType.POLYGON && shapeElement.closed))) ? Paint.Style.FILL : Paint.Style.STROKE);
            if (shapeType == ShapeType.DASH_LINE) {
                float interval = 2.0f * strokeWidth;
                DashPathEffect dashPathEffect = this.dashEffect;
                // Recreate the dash effect only when the stroke width changed
                if (dashPathEffect == null || interval != this.lastDashInterval) {
                    float[] intervals = {interval, interval};
                    dashPathEffect = new DashPathEffect(intervals, 0.0f);
                    this.dashEffect = dashPathEffect;
                    this.lastDashInterval = interval;
                }
                paint.setPathEffect(dashPathEffect);
                paint.setStrokeCap(Paint.Cap.BUTT);
            }
            if (shapeType == rectType) {
                paint.setStrokeCap(Paint.Cap.SQUARE);
            }
            // Points are packed longs: x in the high 32 bits, y in the low 32 bits
            switch (shapeType.ordinal()) {
                case 0:
                    if (list.size() == 1) {
                        long point = ((TimeParams) list.get(0)).packedValue;
                        canvas.drawPoint(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 0xffffffffL)), paint);
                        return;
                    }
                    canvas.drawPath(buildPath(shapeElement), paint);
                    return;
                case 1:
                    if (list.size() >= 2) {
                        long start = ((TimeParams) list.get(0)).packedValue;
                        int startXBits = (int) (start >> 32);
                        float startX = Float.intBitsToFloat(startXBits);
                        int startYBits = (int) (start & 0xffffffffL);
                        float startY = Float.intBitsToFloat(startYBits);
                        long end = ((TimeParams) list.get(1)).packedValue;
                        int endXBits = (int) (end >> 32);
                        float endX = Float.intBitsToFloat(endXBits);
                        int endYBits = (int) (end & 0xffffffffL);
                        float endY = Float.intBitsToFloat(endYBits);
                        canvas.drawLine(startX, startY, endX, endY, paint);
                        float unit = strokeWidth / 15.0f;
                        Path path = this.arrowPath;
                        path.rewind();
                        path.moveTo(0.0f, 0.0f);
                        float headX = (-15.0f) * unit;
                        float headY = 10.0f * unit;
                        path.lineTo(headX, headY);
                        path.lineTo(headX, headY * (-1.0f));
                        path.close();
                        paint.setStyle(Paint.Style.STROKE);
                        float tipX = Float.intBitsToFloat(endXBits);
                        float tipY = Float.intBitsToFloat(endYBits);
                        int sp = canvas.save();
                        canvas.translate(tipX, tipY);
                        try {
                            canvas.rotate((float) Math.toDegrees((float) Math.atan2(Float.intBitsToFloat(endYBits) - Float.intBitsToFloat(startYBits), Float.intBitsToFloat(endXBits) - Float.intBitsToFloat(startXBits))));
                            canvas.drawPath(path, paint);
                            return;
                        } finally {
                            canvas.restoreToCount(sp);
                        }
                    }
                    return;
                case 2:
                case 5:
                    if (list.size() >= 2) {
                        long start = ((TimeParams) list.get(0)).packedValue;
                        long end = ((TimeParams) list.get(1)).packedValue;
                        canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 0xffffffffL)), Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 0xffffffffL)), paint);
                        return;
                    }
                    return;
                case 3:
                    if (list.size() >= 2) {
                        RectF rect = toRect(((TimeParams) list.get(0)).packedValue, ((TimeParams) list.get(1)).packedValue);
                        canvas.drawRect(rect, paint);
                        return;
                    }
                    return;
                case 4:
                    if (list.size() >= 2) {
                        RectF oval = toRect(((TimeParams) list.get(0)).packedValue, ((TimeParams) list.get(1)).packedValue);
                        canvas.drawOval(oval, paint);
                        return;
                    }
                    return;
                case 6:
                    canvas.drawPath(buildPath(shapeElement), paint);
                    return;
                default:
                    com.inmobi.media.kp.c();
                    return;
            }
        }
    }

    public final StaticLayout buildLayout(TextElement2 element) {
        CharSequence text = element.text;
        float size = element.textSize;
        Float boxedSize = size;
        FontOption key = new FontOption(text, boxedSize);
        HashMap cache = this.layoutCache;
        StaticLayout cached = (StaticLayout) cache.get(key);
        if (cached != null) {
            return cached;
        }
        TextPaint paint = this.textPaint;
        paint.setTextSize(size);
        if (TextShaper.isConfigured()) {
            try {
                TextShaper shaper = TextShaper.get();
                if (shaper.getLoadState() == 1) {
                    CharSequence processed = shaper.process(text);
                    if (processed != null) {
                        text = processed;
                    }
                }
            } catch (RuntimeException ignored) {
            }
        }
        int width = 1;
        int desired = (int) (float) Math.ceil(Layout.getDesiredWidth(text, paint));
        if (desired >= 1) {
            width = desired;
        }
        StaticLayout build = StaticLayout.Builder.obtain(text, 0, text.length(), new TextPaint(paint), width).setIncludePad(false).build();
        if (cache.size() > 64) {
            cache.clear();
        }
        cache.put(key, build);
        return build;
    }

    public final RectBounds getBounds(Configurable configurable) {
        if (configurable instanceof LabelElement) {
            LabelElement labelElement = (LabelElement) configurable;
            int styleValue = MetadataDecoder.decode(labelElement.text, labelElement.labelType).value;
            Layout layout = this.labelDrawer.buildLayout(labelElement, styleValue);
            float scaledSize = labelElement.scale * labelElement.size;
            float width = layout.getWidth();
            float width2 = width + ((scaledSize * 2.0f) * 0.35f);
            float height = (scaledSize * 2.0f * 0.12f) + layout.getHeight();
            return new RectBounds(width2 / (-2.0f), height / (-2.0f), width2 / 2.0f, height / 2.0f);
        }
        if (configurable instanceof TextElement2) {
            StaticLayout build = buildLayout((TextElement2) configurable);
            return new RectBounds((-build.getWidth()) / 2.0f, (-build.getHeight()) / 2.0f, build.getWidth() / 2.0f, build.getHeight() / 2.0f);
        }
        if (configurable instanceof ShapeElement) {
            ShapeElement shapeElement = (ShapeElement) configurable;
            List list = shapeElement.points;
            if (list.isEmpty()) {
                return RectBounds.EMPTY;
            }
            float strokeWidth = shapeElement.strokeWidth;
            float padding = (shapeElement.type == ShapeType.ARROW ? (strokeWidth * 10.0f) / 15.0f : 0.0f) + (strokeWidth / 2.0f);
            Iterator minXIterator = list.iterator();
            if (minXIterator.hasNext()) {
                float minX = Float.intBitsToFloat((int) (((TimeParams) minXIterator.next()).packedValue >> 32));
                while (minXIterator.hasNext()) {
                    minX = Math.min(minX, Float.intBitsToFloat((int) (((TimeParams) minXIterator.next()).packedValue >> 32)));
                }
                Iterator minYIterator = list.iterator();
                if (minYIterator.hasNext()) {
                    float minY = Float.intBitsToFloat((int) (((TimeParams) minYIterator.next()).packedValue & 0xffffffffL));
                    while (minYIterator.hasNext()) {
                        minY = Math.min(minY, Float.intBitsToFloat((int) (((TimeParams) minYIterator.next()).packedValue & 0xffffffffL)));
                    }
                    Iterator maxXIterator = list.iterator();
                    if (maxXIterator.hasNext()) {
                        float maxX = Float.intBitsToFloat((int) (((TimeParams) maxXIterator.next()).packedValue >> 32));
                        while (maxXIterator.hasNext()) {
                            maxX = Math.max(maxX, Float.intBitsToFloat((int) (((TimeParams) maxXIterator.next()).packedValue >> 32)));
                        }
                        Iterator maxYIterator = list.iterator();
                        if (maxYIterator.hasNext()) {
                            float maxY = Float.intBitsToFloat((int) (((TimeParams) maxYIterator.next()).packedValue & 0xffffffffL));
                            while (maxYIterator.hasNext()) {
                                maxY = Math.max(maxY, Float.intBitsToFloat((int) (((TimeParams) maxYIterator.next()).packedValue & 0xffffffffL)));
                            }
                            return new RectBounds(minX - padding, minY - padding, Math.max(maxX, minX) + padding, Math.max(maxY, minY) + padding);
                        }
                        Assertions.failEmpty();
                        return null;
                    }
                    Assertions.failEmpty();
                    return null;
                }
                Assertions.failEmpty();
                return null;
            }
            Assertions.failEmpty();
            return null;
        }
        if (configurable instanceof BitmapElement) {
            BitmapElement bitmapElement = (BitmapElement) configurable;
            float width = bitmapElement.width;
            float height = bitmapElement.height;
            return new RectBounds((-width) / 2.0f, (-height) / 2.0f, width / 2.0f, height / 2.0f);
        }
        com.inmobi.media.kp.c();
        return null;
    }

    public final Path buildPath(ShapeElement shapeElement) {
        String id = shapeElement.id;
        ShapeType shapeType = shapeElement.type;
        List list = shapeElement.points;
        HashMap cache = this.pathCache;
        FontOption cached = (FontOption) cache.get(id);
        if (cached != null) {
            List cachedPoints = (List) cached.first;
            Path path = (Path) cached.second;
            // The cached path is reused only while the element keeps the same point list
            if (cachedPoints == list) {
                return path;
            }
        }
        Path newPath = new Path();
        long first = ((TimeParams) list.get(0)).packedValue;
        newPath.moveTo(Float.intBitsToFloat((int) (first >> 32)), Float.intBitsToFloat((int) (first & 0xffffffffL)));
        if (shapeType != ShapeType.FREESTYLE || list.size() <= 2) {
            int size = list.size();
            for (int i = 1; i < size; i++) {
                long point = ((TimeParams) list.get(i)).packedValue;
                newPath.lineTo(Float.intBitsToFloat((int) (point >> 32)), Float.intBitsToFloat((int) (point & 0xffffffffL)));
            }
            if (shapeType == ShapeType.POLYGON && shapeElement.closed) {
                newPath.close();
            }
        } else {
            int lastIndex = list.size() - 1;
            for (int i = 1; i < lastIndex; i++) {
                long current = ((TimeParams) list.get(i)).packedValue;
                int next = i + 1;
                // Smooth the stroke by curving through the midpoint of neighbouring points
                long midpoint = TimeParams.divide(2.0f, TimeParams.plus(current, ((TimeParams) list.get(next)).packedValue));
                newPath.quadTo(Float.intBitsToFloat((int) (current >> 32)), Float.intBitsToFloat((int) (current & 0xffffffffL)), Float.intBitsToFloat((int) (midpoint >> 32)), Float.intBitsToFloat((int) (midpoint & 0xffffffffL)));
            }
            long last = ((TimeParams) ListUtils.last(list)).packedValue;
            newPath.lineTo(Float.intBitsToFloat((int) (last >> 32)), Float.intBitsToFloat((int) (last & 0xffffffffL)));
        }
        cache.put(id, new FontOption(list, newPath));
        return newPath;
    }

    public final RectF toRect(long start, long end) {
        float startX = Float.intBitsToFloat((int) (start >> 32));
        float endX = Float.intBitsToFloat((int) (end >> 32));
        float startY = Float.intBitsToFloat((int) (start & 0xffffffffL));
        float endY = Float.intBitsToFloat((int) (end & 0xffffffffL));
        RectF rectF = this.tempRect;
        rectF.set(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY));
        return rectF;
    }
}

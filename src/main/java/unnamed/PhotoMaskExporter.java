/*
 * Suspend lambda with two behaviours, picked by kind. Kind 0, built from a Config and four files,
 * reads the sizes of a source, an output image and a mask, plus the output's EXIF orientation.
 * From these it derives an affine transform that orients the source and scales it to the mask. It
 * returns the source untouched when that transform is the identity, and otherwise saves a
 * mask-sized rendering as a new PNG in the output directory. Kind 1 starts two coroutine jobs in
 * the scope it receives. invoke always runs invokeSuspend on a fresh copy made by create.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class PhotoMaskExporter extends ContinuationBase implements SuspendFunction2 {
    /**
     * 0 selects the image branch and 1 the coroutine-launching branch; create and invokeSuspend
     * switch on it and cast the four Object fields accordingly.
     */
    public final byte kind;
    /**
     * Holds the Config for kind 0; for kind 1 it stays null until create stores the scope key,
     * which invokeSuspend casts to x91.
     */
    public Object owner;
    public final Object source;
    public final Object selection;
    public final Object mask;
    /**
     * Output directory in kind 0, MultiAction in kind 1.
     */
    public final Object xOffsets;

    public PhotoMaskExporter(Config x, File source, File selection, File mask, File xOffsets, Continuation2 continuation) {
        this.kind = 0;
        this.owner = x;
        this.source = source;
        this.selection = selection;
        this.mask = mask;
        this.xOffsets = xOffsets;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object key, Continuation2 continuation) {
        byte kind = this.kind;
        Object outputDir = this.xOffsets;
        Object mask = this.mask;
        Object output = this.selection;
        Object source = this.source;
        switch (kind) {
            case 0:
                return new PhotoMaskExporter((Config) this.owner, (File) source, (File) output, (File) mask, (File) outputDir, continuation);
            default:
                // Kind 1 copies need the key as owner because their invokeSuspend launches in it.
                PhotoMaskExporter exporter = new PhotoMaskExporter((xe0) source, (py4) output, (k9) mask, (MultiAction) outputDir, continuation);
                exporter.owner = key;
                return exporter;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        nk7 unit = nk7.a;
        x91 scope = (x91) p1;
        Continuation2 continuation = (Continuation2) p2;
        switch (kind) {
            case 0:
                return ((PhotoMaskExporter) this.create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((PhotoMaskExporter) this.create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            byte kind = this.kind;
            Object outputDir = this.xOffsets;
            Object mask = this.mask;
            Object output = this.selection;
            Object source = this.source;
            switch (kind) {
                case 0: {
                    File outputFile = (File) output;
                    ResultUtils.q(obj);
                    File sourceFile = (File) source;
                    // Config.readSize yields a pair with width in b and height in c; a null for
                    // any of the three files ends the branch with null.
                    AnalyticsProperty sourceSize = Config.readSize(sourceFile);
                    if (sourceSize == null) {
                        return null;
                    }
                    AnalyticsProperty outputSize = Config.readSize(outputFile);
                    if (outputSize == null) {
                        return null;
                    }
                    AnalyticsProperty maskSize = Config.readSize((File) mask);
                    if (maskSize == null) {
                        return null;
                    }
                    int sourceWidth = ((Number) sourceSize.b).intValue();
                    int sourceHeight = ((Number) sourceSize.c).intValue();
                    int outputWidth = ((Number) outputSize.b).intValue();
                    int outputHeight = ((Number) outputSize.c).intValue();
                    ExifOrientation orientation;
                    // EXIF orientation codes 2 to 8 become a rotation in degrees plus a mirror
                    // flag; 1 and any other value fall back to NORMAL.
                    switch (Config.readOrientation(outputFile)) {
                        case 2:
                            orientation = new ExifOrientation(0, true);
                            break;
                        case 3:
                            orientation = new ExifOrientation(180, false);
                            break;
                        case 4:
                            orientation = new ExifOrientation(180, true);
                            break;
                        case 5:
                            orientation = new ExifOrientation(90, true);
                            break;
                        case 6:
                            orientation = new ExifOrientation(90, false);
                            break;
                        case 7:
                            orientation = new ExifOrientation(270, true);
                            break;
                        case 8:
                            orientation = new ExifOrientation(270, false);
                            break;
                        default:
                            orientation = ExifOrientation.NORMAL;
                            break;
                    }
                    boolean mirrored = orientation.mirrored;
                    short rotation = orientation.rotation;
                    int maskWidth = ((Number) maskSize.b).intValue();
                    int maskHeight = ((Number) maskSize.c).intValue();
                    // Rejecting non-positive source and mask sizes here keeps the later division
                    // by the target size away from zero, since a non-identity target always has
                    // the source's dimensions in some order.
                    if (sourceWidth <= 0 || sourceHeight <= 0 || maskWidth <= 0 || maskHeight <= 0) {
                        Logger3.i("sizes must be positive");
                        return null;
                    }
                    // Swaps width and height for quarter turns. Example: a 4000x3000 output with
                    // rotation 90 has an oriented size of 3000x4000.
                    AnalyticsProperty orientedSize = (rotation == 90 || rotation == 270) ? new AnalyticsProperty(Integer.valueOf(outputHeight), Integer.valueOf(outputWidth)) : new AnalyticsProperty(Integer.valueOf(outputWidth), Integer.valueOf(outputHeight));
                    int orientedWidth = ((Number) orientedSize.b).intValue();
                    int orientedHeight = ((Number) orientedSize.c).intValue();
                    AffineMatrix identity = AffineMatrix.IDENTITY;
                    AffineMatrix transform;
                    // A transform is built only when three things hold: there is a rotation or
                    // mirror, the source has exactly the output's stored dimensions, and those
                    // differ from the oriented size. In every other case the transform stays
                    // identity.
                    if (rotation == 0 && !mirrored || sourceWidth == orientedWidth && sourceHeight == orientedHeight || sourceWidth != outputWidth || sourceHeight != outputHeight) {
                        transform = identity;
                    } else {
                        // AffineMatrix(a, b, c, d, e, f) maps (x, y) to (a x + b y + c, d x + e y
                        // + f), the same row order later handed to Matrix.setValues.
                        double w = outputWidth;
                        double h = outputHeight;
                        if (rotation != 90) {
                            if (rotation != 180) {
                                if (rotation != 270) {
                                    transform = identity;
                                } else {
                                    // Maps (x, y) to (y, w - x), the opposite quarter turn into an
                                    // h-wide, w-tall frame.
                                    transform = new AffineMatrix(0.0, 1.0, 0.0, -1.0, 0.0, w);
                                }
                            } else {
                                transform = new AffineMatrix(-1.0, 0.0, w, 0.0, -1.0, h);
                            }
                        } else {
                            // Quarter turn: (x, y) goes to (h - y, x). Example with w=4000 and
                            // h=3000: corner (4000, 0) lands at (3000, 4000), the far corner of a
                            // 3000x4000 frame.
                            transform = new AffineMatrix(0.0, -1.0, h, 1.0, 0.0, 0.0);
                        }
                        if (mirrored) {
                            AnalyticsProperty mirroredSize = (rotation == 90 || rotation == 270) ? new AnalyticsProperty(Integer.valueOf(outputHeight), Integer.valueOf(outputWidth)) : new AnalyticsProperty(Integer.valueOf(outputWidth), Integer.valueOf(outputHeight));
                            double mirroredWidth = ((Number) mirroredSize.b).intValue();
                            double a1 = transform.a;
                            double d3 = transform.d;
                            double b1 = transform.b;
                            double e = transform.e;
                            double c = transform.c;
                            double f = transform.f;
                            // Left-multiplies by a horizontal flip about the oriented width, so
                            // each resulting x becomes mirroredWidth - x while y is unchanged.
                            transform = new AffineMatrix(0.0 * d3 + -1.0 * a1, 0.0 * e + -1.0 * b1, 0.0 * f + -1.0 * c + mirroredWidth, d3 * 1.0 + 0.0 * a1, 1.0 * e + 0.0 * b1, 1.0 * f + 0.0 * c + 0.0);
                        }
                    }
                    // The image being scaled keeps the source size when nothing is rotated, and
                    // otherwise takes the oriented size.
                    AnalyticsProperty targetSize = transform.equals(identity) ? new AnalyticsProperty(Integer.valueOf(sourceWidth), Integer.valueOf(sourceHeight)) : new AnalyticsProperty(Integer.valueOf(orientedWidth), Integer.valueOf(orientedHeight));
                    int targetWidth = ((Number) targetSize.b).intValue();
                    int targetHeight = ((Number) targetSize.c).intValue();
                    AffineMatrix scale;
                    if (targetWidth == maskWidth && targetHeight == maskHeight) {
                        scale = identity;
                    } else {
                        // Example: a 3000x4000 target and a 750x1000 mask give factors of 0.25 and
                        // 0.25.
                        scale = new AffineMatrix((double) maskWidth / targetWidth, 0.0, 0.0, 0.0, (double) maskHeight / targetHeight, 0.0);
                    }
                    if (!scale.equals(identity)) {
                        double a1 = scale.a;
                        double a2 = transform.a;
                        double b1 = scale.b;
                        double d = transform.d;
                        double b2 = transform.b;
                        double e = transform.e;
                        double c = transform.c;
                        double f = transform.f;
                        // Composes scale after transform (scale times transform), so points are
                        // oriented first and then scaled to the mask.
                        double d1 = b1 * f + a1 * c + scale.c;
                        double d2 = scale.d;
                        double e1 = scale.e;
                        double d3 = e1 * f + d2 * c + scale.f;
                        transform = new AffineMatrix(b1 * d + a1 * a2, b1 * e + a1 * b2, d1, d * e1 + a2 * d2, e1 * e + b2 * d2, d3);
                    }
                    // Nothing needs changing, so the source file itself is returned and no file is
                    // written.
                    if (transform.equals(identity)) {
                        return sourceFile;
                    }
                    File outDir = (File) outputDir;
                    Bitmap bitmap = null;
                    try {
                        // An OutOfMemoryError while decoding is swallowed and, like a failed
                        // decode, ends with null.
                        bitmap = BitmapFactory.decodeFile(sourceFile.getPath());
                    } catch (OutOfMemoryError ignored) {
                    }
                    if (bitmap == null) {
                        return null;
                    }
                    Bitmap bitmap1;
                    try {
                        // The canvas is mask-sized; if it cannot be allocated, the decoded bitmap
                        // is recycled before returning null.
                        bitmap1 = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError ignored) {
                        bitmap.recycle();
                        return null;
                    }
                    bitmap1.getClass();
                    FileOutputStream stream;
                    Throwable e1;
                    IOException e;
                    try {
                        Canvas canvas = new Canvas(bitmap1);
                        // Fills the canvas with a fixed colour first, so regions the transformed
                        // source does not cover keep that colour.
                        canvas.drawColor(-16777216);
                        Matrix matrix = new Matrix();
                        matrix.setValues(new float[]{(float) transform.a, (float) transform.b, (float) transform.c, (float) transform.d, (float) transform.e, (float) transform.f, 0.0f, 0.0f, 1.0f});
                        canvas.drawBitmap(bitmap, matrix, new Paint(3));
                        outDir.mkdirs();
                        // A random UUID in the name keeps repeated exports to the same directory
                        // from overwriting each other.
                        String name = "mask-" + UUID.randomUUID() + ".png";
                        sourceFile = new File(outDir, name);
                        stream = new FileOutputStream(sourceFile);
                    } catch (IOException e2) {
                        e = e2;
                        bitmap.recycle();
                        bitmap1.recycle();
                        return null;
                    } catch (Throwable th2) {
                        e1 = th2;
                        bitmap.recycle();
                        bitmap1.recycle();
                        throw e1;
                    }
                    // If compress throws, the error and the stream go to Delay2.w before the error
                    // is rethrown. An IOException from that path yields null and anything else
                    // propagates; both bitmaps are recycled either way.
                    try {
                        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    } catch (Throwable e2) {
                        try {
                            throw e2;
                        } catch (Throwable e3) {
                            try {
                                if (false) {
                                    throw (IOException) null;
                                }
                                Delay2.w(stream, e2);
                                throw e3;
                            } catch (IOException e4) {
                                e = e4;
                                bitmap.recycle();
                                bitmap1.recycle();
                                return null;
                            } catch (Throwable e4) {
                                e1 = e4;
                                bitmap.recycle();
                                bitmap1.recycle();
                                throw e1;
                            }
                        }
                    }
                    try {
                        // A failure while closing is handled like a failed write: the bitmaps are
                        // recycled, an IOException gives null, and anything else is rethrown.
                        stream.close();
                    } catch (IOException e2) {
                        e = e2;
                        bitmap.recycle();
                        bitmap1.recycle();
                        return null;
                    } catch (Throwable e2) {
                        e1 = e2;
                        bitmap.recycle();
                        bitmap1.recycle();
                        throw e1;
                    }
                    // Both bitmaps are released on success; sourceFile now names the written PNG,
                    // not the input.
                    bitmap.recycle();
                    bitmap1.recycle();
                    return sourceFile;
                }
                default: {
                    ResultUtils.q(obj);
                    // Hands two jobs to Coroutines2.Q in the same scope: first a
                    // TaggedSuspendLambda over the first three fields with tag 5, then a
                    // TaskCoroutine over the source field and the MultiAction with tag 9. The
                    // second call's result is returned.
                    x91 scope = (x91) this.owner;
                    xe0 first = (xe0) source;
                    py4 second = (py4) output;
                    k9 third = (k9) mask;
                    TaggedSuspendLambda tagged = new TaggedSuspendLambda(first, second, third, null, (byte) 5);
                    Coroutines2.Q(scope, null, tagged, 3);
                    MultiAction multi = (MultiAction) outputDir;
                    return Coroutines2.Q(scope, null, new TaskCoroutine(first, multi, null, (byte) 9), 3);
                }
            }
        } catch (Throwable throwable) {
            // Passes every Throwable on unchanged, checked ones included, through the unchecked
            // cast in rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * Kind 1 leaves owner null; create must set it before invokeSuspend runs.
     */
    public PhotoMaskExporter(xe0 events, py4 layerHealthTracker, k9 appInfoProvider, MultiAction addShortcutItem, Continuation2 continuation) {
        kind = 1;
        source = events;
        selection = layerHealthTracker;
        mask = appInfoProvider;
        xOffsets = addShortcutItem;
        super(2, continuation);
    }

    /**
     * The cast to the erased type parameter T is unchecked, so the original Throwable is thrown as
     * is and the declared RuntimeException return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

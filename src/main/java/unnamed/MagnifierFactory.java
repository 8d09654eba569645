/*
 * Creates platform magnifiers behind MagnifierHandle. When z is true, a default Magnifier is built
 * for the view. Otherwise a Magnifier.Builder is set up from size, corner radius, elevation,
 * initial zoom and clipping. The size, radius and elevation are first converted to pixels through
 * the density scope.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class MagnifierFactory implements MagnifierFactoryBase {
    public static final MagnifierFactory INSTANCE = new MagnifierFactory();

    @Override // unnamed.MagnifierFactoryBase
    public final boolean isSupported() {
        return true;
    }

    @Override // unnamed.MagnifierFactoryBase
    public final MagnifierHandle create(View view, boolean z, long j, float f, float f2, boolean z2, DensityScope density, float f3) {
        Magnifier magnifier;
        if (z) {
            // With z set, every other argument is ignored, including the density and the clipping
            // flag.
            return new MagnifierWrapper(new Magnifier(view));
        }
        // The converted size packs two float bit patterns into one long: width in the high 32 bits
        // and height in the low 32. Each half is rounded to an int pixel count.
        long z0 = density.toSize(j);
        float n0 = density.toPx(f);
        float n02 = density.toPx(f2);
        Magnifier.Builder builder = new Magnifier.Builder(view);
        // the packed value marks an unspecified size
        if (z0 != 9205357640488583168L) {
            builder.setSize(ComposeUtils2.roundToInt(Float.intBitsToFloat((int) (z0 >> 32))), ComposeUtils2.roundToInt(Float.intBitsToFloat((int) (z0 & 4294967295L))));
        }
        // NaN means not set, so corner radius, elevation and zoom are applied only when they are
        // real numbers, and the builder's defaults stay otherwise. The initial zoom is passed as
        // given, with no density conversion.
        if (!Float.isNaN(n0)) {
            builder.setCornerRadius(n0);
        }
        if (!Float.isNaN(n02)) {
            builder.setElevation(n02);
        }
        if (!Float.isNaN(f3)) {
            builder.setInitialZoom(f3);
        }
        builder.setClippingEnabled(z2);
        magnifier = builder.build();
        return new MagnifierWrapper(magnifier);
    }
}

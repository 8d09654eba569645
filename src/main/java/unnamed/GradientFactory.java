/*
 * Builds Android shader gradients from packed coordinates, as a stateless singleton. Each position
 * arrives as one long: the high 32 bits hold the x float's bits and the low 32 bits hold the y
 * float's bits. The unpacked values and the converted tile mode are handed to the shader helpers.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.SweepGradient;

public final class GradientFactory {
    public static final GradientFactory INSTANCE = new GradientFactory();

    public final LinearGradient createLinearGradient(long startPosition, long endPosition, long[] colors, float[] stops, int tileMode) {
        // The shift by 32 extracts x, and the mask with the low 32 bits extracts y. Both are then
        // reinterpreted as floats, not converted numerically.
        return LinearGradients.create(
                Float.intBitsToFloat((int) (startPosition >> 32)),
                Float.intBitsToFloat((int) (startPosition & 4294967295L)),
                Float.intBitsToFloat((int) (endPosition >> 32)),
                Float.intBitsToFloat((int) (endPosition & 4294967295L)),
                colors,
                stops,
                Coroutines2.toTileMode(tileMode));
    }

    public final RadialGradient createRadialGradient(long center, float radius, long[] colors, float[] stops, int tileMode) {
        // The radial and sweep builders call their GradientSupport preparation step before
        // creating the shader; the linear builder has no such step.
        GradientSupport.prepareRadial();
        return GradientShaders.radial(
                Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 4294967295L)),
                radius,
                colors,
                stops,
                Coroutines2.toTileMode(tileMode));
    }

    public final SweepGradient createSweepGradient(long center, long[] colors, float[] stops) {
        GradientSupport.prepareSweep();
        // Sweep gradients take no tile mode, so only the center, colors and stops are passed on.
        return GradientShaders.sweep(
                Float.intBitsToFloat((int) (center >> 32)),
                Float.intBitsToFloat((int) (center & 4294967295L)),
                colors,
                stops);
    }
}

/*
 * Evaluates one of eight piecewise transfer curves on a value, picking the formula by the kind
 * byte fixed at construction. All coefficients come from the shared CurveParameters, so one
 * parameter set can drive a forward curve and its matching inverse. Kinds 0, 1, 4 and 5 delegate
 * to CurveMath; kinds 2, 3, 6 and the default branch compute a power-or-linear split inline.
 */
package unnamed;

public final class CurveFunction implements CurveInterface {
    public final byte kind;
    public final CurveParameters params;

    public CurveFunction(CurveParameters params, byte kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override
    public final double transform(double x) {
        byte kind = this.kind;
        CurveParameters params = this.params;
        // Kind 6 inverts kind 2 and the default branch inverts kind 3; the default handles kind 7
        // and every other value not listed.
        switch (kind) {
            case 0:
            {
                float[] lookup = CurveMath.LOOKUP;
                return CurveMath.curveForward(params, x);
            }
            case 1:
            {
                float[] lookup = CurveMath.LOOKUP;
                return CurveMath.curveInverse(params, x);
            }
            case 2:
            {
                double a = params.coefA;
                double b = params.coefB;
                double c = params.coefC;
                double d = params.coefD;
                double gamma = params.gamma;
                // Power segment at or above the break point d, linear segment below it; for
                // example, with a=1, b=0, c=2, d=0.5 and gamma=2, x=0.6 gives 0.36 and x=0.4 gives
                // 0.8.
                return x >= d ? Math.pow(a * x + b, gamma) : c * x;
            }
            case 3:
            {
                double a = params.coefA;
                double b = params.coefB;
                double c = params.coefC;
                double d = params.coefD;
                double e = params.coefE;
                double f = params.coefF;
                double gamma = params.gamma;
                // Same split as kind 2, but each segment gets its own offset: e is added to the
                // power part and f to the linear part.
                return x >= d ? Math.pow(a * x + b, gamma) + e : c * x + f;
            }
            case 4:
            {
                float[] lookup = CurveMath.LOOKUP;
                return CurveMath.extendedForward(params, x);
            }
            case 5:
            {
                float[] lookup = CurveMath.LOOKUP;
                return CurveMath.extendedInverse(params, x);
            }
            case 6:
            {
                double a = params.coefA;
                double b = params.coefB;
                double c = params.coefC;
                double d = params.coefD;
                double gamma = params.gamma;
                // The threshold d*c is where the kind 2 linear part ends; with a=1, b=0, c=2,
                // d=0.5 and gamma=2, x=0.8 is below 1.0 and maps back to 0.4.
                return x >= d * c ? (Math.pow(x, 1.0 / gamma) - b) / a : x / c;
            }
            default:
            {
                double a = params.coefA;
                double b = params.coefB;
                double c = params.coefC;
                double d = params.coefD;
                double e = params.coefE;
                double f = params.coefF;
                double gamma = params.gamma;
                // Inverse of kind 3: the offsets e and f are removed before undoing the power or
                // linear part, and the threshold shifts by f to match.
                return x >= d * c + f ? (Math.pow(x - e, 1.0 / gamma) - b) / a : (x - f) / c;
            }
        }
    }
}

package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final ThreadLocal threadLocalCache = new ThreadLocal<>();

    public static int xyzToColor(double x, double y, double z) {
        double r = (3.2406d * x) + (-1.5372d * y) + (-0.4986d * z);
        double g = (-0.9689d * x) + (1.8758d * y) + (0.0415d * z);
        double b = (0.0557d * x) + (-0.204d * y) + (1.057d * z);
        double scale = 255;
        double rLinear = r / 100.0d;
        if (rLinear > 0.0031308d) {
            r = (Math.pow(rLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            r = rLinear * 12.92d;
        }
        int ir = (int) Math.round(r * scale);
        double gLinear = g / 100.0d;
        if (gLinear > 0.0031308d) {
            g = (Math.pow(gLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            g = gLinear * 12.92d;
        }
        int ig = (int) Math.round(scale * g);
        double bLinear = b / 100.0d;
        if (bLinear > 0.0031308d) {
            b = (Math.pow(bLinear, 0.4166666666666667d) * 1.055d) - 0.055d;
        } else {
            b = bLinear * 12.92d;
        }
        return Color.rgb(ir < 0 ? 0 : Math.min(ir, 255), ig < 0 ? 0 : Math.min(ig, 255), (int) Math.round(scale * b) < 0 ? 0 : Math.min((int) Math.round(scale * b), 255));
    }

    public static int interpolateColors(float ratio, int color1, int color2) {
        float inverseRatio = 1.0f - ratio;
        return Color.argb((int) ((((float) Color.alpha(color1)) * inverseRatio) + (((float) Color.alpha(color2)) * ratio)),
                (int) ((((float) Color.red(color1)) * inverseRatio) + (((float) Color.red(color2)) * ratio)),
                (int) ((((float) Color.green(color1)) * inverseRatio) + (((float) Color.green(color2)) * ratio)),
                (int) ((inverseRatio * ((float) Color.blue(color1))) + (((float) Color.blue(color2)) * ratio)));
    }

    public static int compositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha,
                compositeComponent(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                compositeComponent(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                compositeComponent(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int compositeComponent(int foregroundComponent, int foregroundAlpha, int backgroundComponent, int backgroundAlpha, int alpha) {
        if (alpha == 0) {
            return 0;
        }
        return ((255 - foregroundAlpha) * (backgroundComponent * backgroundAlpha) + foregroundComponent * 255 * foregroundAlpha) / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            return (alpha << 24) | (16777215 & color);
        }
        Logger3.logError("alpha must be between 0 and 255.");
        return 0;
    }
}

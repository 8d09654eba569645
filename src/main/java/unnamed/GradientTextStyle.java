/*
 * Text span that draws characters with a shader derived from a gradient brush, and applies a fixed
 * alpha fraction to the paint.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
    public final GradientBrush brush;
    public final float alpha;
    public final MutableFlag sizeState;
    public final Keyed shader;

    public GradientTextStyle(GradientBrush gradientBrush, float alpha) {
        this.brush = gradientBrush;
        this.alpha = alpha;
        this.sizeState = androidx.compose.runtime.e.e(new PackedSize(9205357640488583168L));
        // The shader is a derived state computed by StyleLambda, and updateDrawState reads its
        // current value each time.
        this.shader = StateFactory.derivedOf(new StyleLambda(this, (byte) 3));
    }

    /**
     * Implementing UpdateAppearance limits the span to drawing changes, so a new shader does not
     * force text to be measured again.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        AppComposeUtils.setTextAlphaFraction(textPaint, alpha);
        textPaint.setShader((Shader) shader.getValue());
    }
}

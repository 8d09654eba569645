package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class BaselineShiftSpan extends MetricAffectingSpan {
    public final float shift;

    public BaselineShiftSpan(float f) {
        this.shift = f;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * this.shift) + textPaint.baselineShift;
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.baselineShift = (int) (float) Math.ceil(textPaint.ascent() * this.shift) + textPaint.baselineShift;
    }
}

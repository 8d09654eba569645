package unnamed;

import android.text.PrecomputedText;

public final class PrecomputedTextDetector extends TextKindMatcher {
    public PrecomputedTextDetector() {
        super(false);
    }

    @Override
    public final boolean isPrecomputedText(CharSequence charSequence) {
        return (charSequence instanceof PrecomputedText) || (charSequence instanceof PrecomputedCharSequence);
    }
}

/*
 * Emoji helper that delegates to an EnabledEmojiHelper only once EmojiSupport is configured;
 * before that, filters pass through unchanged and monitor changes are dropped.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class SkippingEmojiHelper extends EmojiHelper {
    public final EnabledEmojiHelper helper;

    public SkippingEmojiHelper(TextView textView) {
        this.helper = new EnabledEmojiHelper(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        if (!EmojiSupport.isConfigured()) {
            return inputFilterArr;
        }
        return this.helper.applyFilters(inputFilterArr);
    }

    @Override
    public final void setMonitorEnabled(boolean z) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        this.helper.setMonitorEnabled(z);
    }

    @Override
    public final void setEnabledState(boolean z) {
        boolean e = EmojiSupport.isConfigured();
        EnabledEmojiHelper enabledHelper = this.helper;
        if (!e) {
            // Without configuration the enabled flag is still recorded on the wrapped helper,
            // bypassing its setEnabledState.
            enabledHelper.enabled = z;
        } else {
            enabledHelper.setEnabledState(z);
        }
    }
}

/*
 * Builds the layout flag bits for a popup-style window from focusability, a secure policy and
 * clipping. The focusable, touchable, visible and window-type values are fixed constants. Equality
 * and hashing cover all six fields.
 */
package unnamed;

import android.view.WindowManager;

public final class WindowFlags {
    public final int flags;
    public final boolean inheritsSecurePolicy;
    public final boolean focusable;
    public final boolean touchable;
    public final boolean visible;
    public final short windowType;

    public WindowFlags(boolean isFocusable, SecurePolicy securePolicy, boolean clippingEnabled, int mask) {
        int i;

        ValueProviderFactory codec = LayoutDefaults.factory;

        // A non-focusable window starts from a base value 8 higher than a focusable one.
        if (!isFocusable) {
            i = 262152;
        } else {
            i = 262144;
        }
        // SecureOn adds FLAG_SECURE. Inherit instead sets inheritsSecurePolicy. Any other policy
        // sets neither.
        if (securePolicy == SecurePolicy.SecureOn) {
            i |= WindowManager.LayoutParams.FLAG_SECURE;
        }

        boolean y = securePolicy == SecurePolicy.Inherit;

        int x = i;
        // Turning clipping off ORs in 512. For example, a focusable window with SecureOn and
        // clipping off gives 262144 | FLAG_SECURE | 512.
        if (!clippingEnabled) {
            x |= 512;
        }

        flags = x;
        inheritsSecurePolicy = y;
        focusable = true;
        touchable = true;
        visible = true;
        windowType = 1002;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof WindowFlags && flags == ((WindowFlags) obj).flags && inheritsSecurePolicy == ((WindowFlags) obj).inheritsSecurePolicy && focusable == ((WindowFlags) obj).focusable && touchable == ((WindowFlags) obj).touchable && visible == ((WindowFlags) obj).visible && windowType == ((WindowFlags) obj).windowType;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in through Hashing.combine with multiplier 31, including a constant
        // false. windowType is added before the final multiplication.
        return (Hashing.combine(Hashing.combine(Hashing.combine(Hashing.combine(Hashing.combine(flags * 31, 31, inheritsSecurePolicy), 31, focusable), 31, touchable), 31, visible), 31, false) + windowType) * 31;
    }

    public WindowFlags(boolean z) {
        // Uses the Inherit policy with clipping enabled.
        this(z, SecurePolicy.Inherit, true, 0);
    }
}

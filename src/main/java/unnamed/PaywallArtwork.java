package unnamed;

import belrovo.photoenhancer.R;

public final class PaywallArtwork {
    public static final PaywallArtwork DEFAULT = new PaywallArtwork(R.drawable.long_paywall_before1, R.drawable.long_paywall_after1);
    public static final PaywallArtwork JAPANESE = new PaywallArtwork(R.drawable.long_paywall_before_jp, R.drawable.long_paywall_after_jp);
    public final int beforeResId;
    public final int afterResId;

    public PaywallArtwork(int i, int i2) {
        this.beforeResId = i;
        this.afterResId = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallArtwork)) {
            return false;
        }
        PaywallArtwork paywallArtwork = (PaywallArtwork) obj;
        if (this.beforeResId != paywallArtwork.beforeResId) {
            return false;
        }
        return this.afterResId == paywallArtwork.afterResId;
    }

    public final int hashCode() {
        return Integer.hashCode(this.afterResId) + Integer.hashCode(this.beforeResId) * 31;
    }

    public final String toString() {
        return IndentUtils.describe(this.beforeResId, this.afterResId, "PaywallArtwork(before=", ", after=", ")");
    }
}

/*
 * Creates provided-value entries for a composition local. The kind byte decides whether an entry
 * carries the default policy and a true final flag, or null and false.
 */
package unnamed;

public final class ValueProviderFactory extends androidx.compose.runtime.d {
    public final byte kind;

    public ValueProviderFactory(Callback2 callback2, byte kind) {
        super(callback2);
        this.kind = kind;
    }

    @Override
    public final ProvidedEntry a(Object p) {
        byte b = this.kind;

        switch (b) {
            case 0:
            {
                // Each entry records whether the value is null; only kind 0 attaches the default
                // policy.
                return new ProvidedEntry(this, p, p == null, SentinelType.DEFAULT_POLICY, null, true);
            }
            default:
                return new ProvidedEntry(this, p, p == null, null, null, false);
        }
    }
}

/*
 * Callback that takes a Composer and a boxed Integer and runs HandlePaywallEffects for the stored
 * paywall state, purchase flow and activity. It then returns the Unit singleton. The kind byte
 * chooses a switch branch, and every kind value leads to the same call with the same arguments.
 */
package unnamed;

import android.app.Activity;

public final class DispatchAction3 implements SuspendAction {
    public final byte kind;
    public final PaywallViewState owner;
    public final PurchaseFlow session;
    public final Activity activity;

    /**
     * Only the state, flow, activity and kind byte are kept in fields.
     */
    public DispatchAction3(PaywallViewState paywallViewState, PurchaseFlow paywallViewEventHandler, Activity activity, int i, byte b) {
        this.kind = b;
        this.owner = paywallViewState;
        this.session = paywallViewEventHandler;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        byte kind = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        Activity activity = this.activity;
        PurchaseFlow paywallViewEventHandler = this.session;
        PaywallViewState paywallViewState = this.owner;
        // The first argument must be a Composer, or the cast throws before any effect runs.
        Composer composer = (Composer) composerObject;
        ((Integer) flags).intValue();
        switch (kind) {
            case 0:
                // The last argument is built fresh on each call from mixBits(73), not taken from
                // the incoming flags.
                IsActive.HandlePaywallEffects(paywallViewState, paywallViewEventHandler, activity, composer, ComposeUtils3.mixBits(73));
                return unitValue;
            default:
                IsActive.HandlePaywallEffects(paywallViewState, paywallViewEventHandler, activity, composer, ComposeUtils3.mixBits(73));
                return unitValue;
        }
    }
}

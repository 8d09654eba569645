package unnamed;

public enum PaywallTrigger {
    PRIVACY,
    EACH_LAUNCH_PAYWALL,
    HOME;

    PaywallTrigger() {
    }
}

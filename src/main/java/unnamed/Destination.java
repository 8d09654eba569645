package unnamed;

public enum Destination {
    Privacy,
    PaywallIfFree,
    Home
}

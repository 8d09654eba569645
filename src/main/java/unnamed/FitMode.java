package unnamed;

public enum FitMode {
    FILL,
    FIT;

    FitMode() {}
}

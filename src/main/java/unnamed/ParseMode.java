package unnamed;

public enum ParseMode {
    LENIENT,
    LEGACY_STRICT,
    STRICT;

    ParseMode() {}
}

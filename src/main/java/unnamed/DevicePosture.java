package unnamed;

public enum DevicePosture {
    Flat,
    Tabletop,
    Book
}

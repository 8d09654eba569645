package unnamed;

public enum TextDirection {
    Ltr,
    Rtl;


}

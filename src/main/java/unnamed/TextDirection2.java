/*
 * Two text directions, Ltr with ordinal 0 and Rtl with ordinal 1.
 */
package unnamed;

public enum TextDirection2 {
    Ltr,
    Rtl;

    TextDirection2() {}
}

/*
 * Immutable name and value string pair, plus one shared static Marker constant named EMPTY.
 */
package unnamed;

public final class KeyValuePair2 {
    public static final Marker EMPTY = new Marker((byte) 27);
    public final String name;
    public final String value;

    public KeyValuePair2(String name, String value) {
        this.name = name;
        this.value = value;
    }
}

/*
 * Holds a constant zero default; loading the class also builds one IntBox(0) and discards it.
 */
package unnamed;

public abstract class ProtoDefaults {

    public static final int initialValue;

    static {
        initialValue = 0;
        new IntBox(0);
    }
}

/*
 * Base class holding one value that the constructor sets once.
 */
package unnamed;

public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }
}

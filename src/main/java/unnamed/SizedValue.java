/*
 * SizeBase subtype that adds a mutable long alongside the inherited size.
 */
package unnamed;

public class SizedValue extends SizeBase {

    public long sizeValue;

    public SizedValue(int size) {
        super(size);
    }
}

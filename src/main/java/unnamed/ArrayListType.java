/*
 * Collection descriptor that only replaces the reported name with the ArrayList one.
 */
package unnamed;

public final class ArrayListType extends CollectionTypeBase {
    @Override
    public final String getName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListType(SerialDescriptor descriptor) {
        super(descriptor);
    }
}

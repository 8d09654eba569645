package unnamed;

import java.util.List;

public interface SerialDescriptor {

    String getSerialName();

    DescriptorKind getKind();

    int getElementsCount();

    String getElementName(int i);

    int getElementIndex(String str);

    List getElementAnnotations(int i);

    SerialDescriptor getElementDescriptor(int i);

    boolean isElementOptional(int i);

    default List getAnnotations() {
        return EmptyListHolder.INSTANCE;
    }

    default boolean isNullable() {
        return false;
    }

    default boolean isInline() {
        return false;
    }
}

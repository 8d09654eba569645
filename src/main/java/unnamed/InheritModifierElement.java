package unnamed;

public final class InheritModifierElement {
    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof InheritModifierElement);
    }

    @Override
    public final int hashCode() {
        Object obj = InheritMode.Inherit;
        return Boolean.hashCode(true) + HashCombiner.combineBoolean(obj.hashCode() * 31, 29791, true);
    }
}

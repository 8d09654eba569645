/*
 * Single-method contract for mapping a MappingSource to a MappedResult; it also redeclares
 * hashCode.
 */
package unnamed;

public interface ResultMapper {
    MappedResult map(MappingSource source);

    @Override
    int hashCode();
}

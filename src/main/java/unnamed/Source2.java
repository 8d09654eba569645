package unnamed;

public interface Source2 {

    default boolean isAvailableAt(long index) {
        return index < getLimit();
    }

    boolean isClosed();

    Continuity3 openAt(long offset);

    long getLimit();

    SourceState getState();

    Object getItemAt(long index);

    Object peek();
}

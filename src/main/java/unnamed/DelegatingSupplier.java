package unnamed;

public final class DelegatingSupplier extends SupplierBase {

    public final ValueSource source;

    public DelegatingSupplier(ValueSource source, PairData precedingValues) {
        super(precedingValues);
        this.source = source;
    }

    @Override
    public final Object getValue() {
        return source.get();
    }
}

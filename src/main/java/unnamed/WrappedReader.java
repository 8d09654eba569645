package unnamed;

public final class WrappedReader extends ReaderBase {

    public WrappedReader(ReaderSource source) {
        super(source);
    }
}

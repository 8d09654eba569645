package unnamed;

public final class ExceptionWrapper extends ErrorBase {

    public ExceptionWrapper(Exception exc, int i) {
        super(exc, i);
    }
}

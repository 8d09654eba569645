package unnamed;

public final class ProcessingException extends RuntimeException {

    public ProcessingException(String error) {
        super(error);
    }

    public ProcessingException(String error, Throwable cause) {
        super(error, cause);
    }

}

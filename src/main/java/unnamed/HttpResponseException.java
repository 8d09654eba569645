package unnamed;

import java.util.Map;

public final class HttpResponseException extends ExceptionBase {
    public final int responseCode;

    public HttpResponseException(int i, RequestSpec requestSpec, Map map) {
        super(Strings.format(i, "Response code: "), requestSpec, 2004);
        this.responseCode = i;
    }
}

package unnamed;

public final class RequestConfigPair {
    public final RequestSpec request;
    public final RequestConfig config;

    public RequestConfigPair(RequestSpec request, RequestConfig config) {
        this.request = request;
        this.config = config;
    }
}

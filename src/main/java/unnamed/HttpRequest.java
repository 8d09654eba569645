/*
 * Immutable description of an HTTP request with value equality. The constructor's flags mask
 * chooses defaults for arguments the caller left out. equals, hashCode and toString all cover the
 * same five fields.
 */
package unnamed;

import java.util.Map;

public final class HttpRequest {
    public final String url;
    public final RequestMethod method;
    public final Map headers;
    public final String body;
    public final boolean compressBody;

    public HttpRequest(String url, RequestMethod method, Map headers, String body, boolean compressBody, int flags) {
        // Flag bits work as follows: 4 replaces headers with EmptyMapping.INSTANCE, 8 makes body
        // null, and 16 forces compressBody to false. For example, flags 12 drops the passed
        // headers and body but keeps the compress argument.
        Map headers2 = (flags & 4) != 0 ? EmptyMapping.INSTANCE : headers;
        String body2 = (flags & 8) != 0 ? null : body;
        boolean compress = (flags & 1_6) != 0 ? false : compressBody;
        this.url = url;
        this.method = method;
        this.headers = headers2;
        this.body = body2;
        this.compressBody = compress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof HttpRequest) {
            HttpRequest that = (HttpRequest)((HttpRequest)obj);
            if (this.url.equals(that.url) && this.method == that.method && this.headers.equals(that.headers) && Extensions.areEqual(this.body, that.body) && this.compressBody == that.compressBody)
                return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = MapHash.fold(this.headers, (this.method.hashCode() + this.url.hashCode() * 31) * 31, 31);
        // The constants 15000 and 20000 are folded in as fixed parts of the hash. They match the
        // timeouts that toString prints, which no field can change.
        return IndentUtils.mixHash(1_5_000, BoolHash.fold((hash + (this.body == null ? 0 : this.body.hashCode())) * 31, 31, this.compressBody), 31) + Integer.hashCode(2_0_000);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Request(url=").append(this.url).append(", method=").append(this.method).append(", headers=").append(this.headers).append(", body=").append(this.body).append(", compressBody=");
        return BuilderOps.finishWith(builder, this.compressBody, ", connectTimeoutMs=15000, readTimeoutMs=20000)");
    }

    /**
     * Default JSON Content-Type and Accept headers. The constructor does not apply them itself.
     */
    public static final Map defaultHeaders = MapBuilders.mapOf(new KeyValue("Content-Type", "application/json; charset=utf-8"), new KeyValue("Accept", "application/json"));
}

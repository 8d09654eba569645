/*
 * Immutable holder for an installation request's outcome: uri, fid, refresh token, auth token and
 * a response code. equals and hashCode cover every field null-safely and treat response code 0 the
 * same way, so the two stay consistent.
 */
package unnamed;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final AuthToken authToken;
    /**
     * 0 equals only 0 and hashes to 0; other values go through CommonUtils.sameCode and codeHash.
     */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, AuthToken authToken, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object o) {
        // A reference to itself returns true at once. Otherwise every field must match in turn,
        // and any mismatch falls through to false.
        if (o != this) {
            if (o instanceof InstallationResponse) {
                InstallationResponse other = (InstallationResponse) o;
                String otherUri = other.uri;
                String uri = this.uri;
                if (uri == null ? otherUri == null : uri.equals(otherUri)) {
                    String otherFid = other.fid;
                    String fid = this.fid;
                    if (fid == null ? otherFid == null : fid.equals(otherFid)) {
                        String otherRefreshToken = other.refreshToken;
                        String refreshToken = this.refreshToken;
                        if (refreshToken == null ? otherRefreshToken == null : refreshToken.equals(otherRefreshToken)) {
                            AuthToken otherAuthToken = other.authToken;
                            AuthToken authToken = this.authToken;
                            if (authToken == null ? otherAuthToken == null : authToken.equals(otherAuthToken)) {
                                int otherResponseCode = other.responseCode;
                                int responseCode = this.responseCode;
                                // 0 stands for an absent response code
                                if (responseCode == 0 ? otherResponseCode == 0 : CommonUtils.sameCode(responseCode, otherResponseCode)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String uri = this.uri;
        // Each field is XORed into the running value, which is then multiplied by 1000003; the
        // seed 0xf4243 is also 1000003. Null fields contribute 0.
        int hash = ((uri == null ? 0 : uri.hashCode()) ^ 0xf4243) * 1000003;
        String fid = this.fid;
        int hash1 = (hash ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int hash2 = (hash1 ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        AuthToken authToken = this.authToken;
        int hash3 = (hash2 ^ (authToken == null ? 0 : authToken.hashCode())) * 1000003;
        int responseCode = this.responseCode;
        return hash3 ^ (responseCode != 0 ? CommonUtils.codeHash(responseCode) : 0);
    }

    @Override
    public final String toString() {
        // The response code is printed through ResponseCodes.describe rather than as a raw number.
        return "InstallationResponse{uri=" + uri + ", fid=" + fid + ", refreshToken=" + refreshToken + ", authToken=" + authToken
                + ", responseCode=" + ResponseCodes.describe(responseCode) + "}";
    }
}

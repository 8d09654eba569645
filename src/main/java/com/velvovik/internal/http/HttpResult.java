/*
 * Holds the status code, raw body and error of one HTTP exchange, and parses the body into a JSON
 * object on demand.
 */
package com.velvovik.internal.http;

import org.json.JSONObject;
import org.json.JSONTokener;

import unnamed.DefaultCharsets;

public final class HttpResult {

    public final int statusCode;
    public final byte[] body;
    public final Throwable error;

    // Bit 2 of the mask drops the body, bit 4 drops the error
    public HttpResult(int statusCode, byte[] body, Throwable error, int mask) {
        byte[] resultBody = (mask & 2) != 0 ? null : body;
        Throwable resultError = (mask & 4) != 0 ? null : error;
        this.statusCode = statusCode;
        this.body = resultBody;
        this.error = resultError;
    }

    /**
     * Returns null when there is no body or parsing fails, and an empty object for an empty body.
     * A parsed object is returned as is; any other value is wrapped under "data", so a body of
     * [1,2] yields {"data":[1,2]}.
     */
    public final JSONObject toJson() {
        byte[] body = this.body;
        if (body == null) return null;
        try {
            int length = body.length;
            if (length == 0) return new JSONObject();
            JSONTokener user = new JSONTokener(new String(body, DefaultCharsets.UTF_8));
            Object json = user.nextValue();
            if (json instanceof JSONObject) {
                return (JSONObject) json;
            } else {
                return new JSONObject().put("data", json);
            }
        } catch (Throwable e) {
            return null;
        }
    }
}

/*
 * Immutable description of a data request: URI, positions, a request method code, body, headers,
 * length, key and a flag byte, all checked in the constructor. buildUpon copies each field into a
 * DataSpecBuilder so that a changed spec can be built from this one. toString renders the method
 * name followed by the main fields.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int UNSET;
    public final long absoluteStreamPosition;
    public final byte flags;
    public final byte flagsByte;
    public final byte[] httpBody;
    public final Map httpRequestHeaders;
    public final String key;
    public final long length;
    public final long position;
    public final Uri uri;

    static {
        UNSET = 0;
        // Runs once at class load, registering this module's name with ModuleRegistry.
        ModuleRegistry.register("goog.exo.datasource");
    }

    public DataSpec(Uri uri, long position, int flags, byte[] body, Map headers, long absoluteStreamPosition, long length, String key, int flagsByte) {
        boolean z;
        // The sum of position and absoluteStreamPosition must be non-negative, and
        // absoluteStreamPosition must also be non-negative on its own.
        Coroutines.checkArgument(position + absoluteStreamPosition >= 0);
        Coroutines.checkArgument(absoluteStreamPosition >= 0);
        // A length passes only if it is positive or exactly -1: 0 and -5 fail, while -1 and 10
        // pass.
        if (length <= 0 && length != -1) {
            z = false;
        } else {
            z = true;
        }
        Coroutines.checkArgument(z);
        this.uri = uri;
        this.position = position;
        this.flags = (byte) flags;
        // A zero-length body is stored as null, so an empty array and null end up the same.
        this.httpBody = (body == null || body.length == 0) ? null : body;
        // The headers are copied into a new HashMap before being wrapped unmodifiable, so later
        // changes to the caller's map do not reach this spec. A null map throws here.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(headers));
        this.absoluteStreamPosition = absoluteStreamPosition;
        this.length = length;
        this.key = key;
        this.flagsByte = (byte) flagsByte;
    }

    public final DataSpecBuilder buildUpon() {
        DataSpecBuilder builder = new DataSpecBuilder();
        builder.uri = this.uri;
        builder.position = this.position;
        builder.flags = this.flags;
        builder.httpBody = this.httpBody;
        // The builder gets the same body array and the same unmodifiable header map, not copies of
        // them.
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.absoluteStreamPosition = this.absoluteStreamPosition;
        builder.length = this.length;
        builder.key = this.key;
        builder.flagsByte = this.flagsByte;
        return builder;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DataSpec[");
        // A flags value of 1 prints GET, 2 prints POST and 3 prints HEAD; any other value goes to
        // ThrowHelper.fail.
        int i = this.flags;
        String str;
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    ThrowHelper.fail();
                    return null;
                }
                str = "HEAD";
            } else {
                str = "POST";
            }
        } else {
            str = "GET";
        }
        sb.append(str);
        sb.append(" ");
        sb.append(this.uri);
        sb.append(", ");
        sb.append(this.absoluteStreamPosition);
        sb.append(", ");
        sb.append(this.length);
        sb.append(", ");
        sb.append(this.key);
        sb.append(", ");
        return HashUtils.finish(sb, this.flagsByte, "]");
    }
}

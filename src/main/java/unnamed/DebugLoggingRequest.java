package unnamed;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.internal.ads.zzauv;

import java.util.Collections;
import java.util.Map;

/**
 * Request that passes the response body to the logger when zzl.c() allows it.
 */
public final class DebugLoggingRequest extends zzauv {

    public final byte[] body;
    public final Map headers;
    public final zzl logger;

    public DebugLoggingRequest(zzbl util, int i, String url, ResponseListener rl, ErrorListener el,
                        byte[] body, Map headers, zzl logger) {
        super(i, url, rl, el);
        this.body = body;
        this.headers = headers;
        this.logger = logger;
    }

    @Override
    public final Map zzm() {
        Map map = headers;
        return map == null ? Collections.EMPTY_MAP : map;
    }

    @Override
    public final byte[] zzn() {
        byte[] bytes = body;
        return bytes == null ? null : bytes;
    }

    @Override
    public final void zzs(Object obj) {
        zzz((String) obj);
    }

    @Override
    public final void zzz(String str) {
        if (zzl.c() && str != null) {
            byte[] bytes = str.getBytes();
            ExpressionListParser parser = new ExpressionListParser(bytes, (byte) 4);
            logger.e("onNetworkResponseBody", parser);
        }
        super.zzz(str);
    }
}

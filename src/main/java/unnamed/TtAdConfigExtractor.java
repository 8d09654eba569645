/*
 * Returns the data of the TTAdConfig in the list's first slot. An empty list throws
 * IndexOutOfBoundsException.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAdConfig;

import java.util.ArrayList;

public final class TtAdConfigExtractor implements AdValueProvider {
    @Override
    public final Object provide(ArrayList arrayList, TokenRefreshListener textFieldValue) {
        return ((TTAdConfig) arrayList.get(0)).getData();
    }
}

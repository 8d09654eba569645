/*
 * Single-method contract that handles an ad event with its raw data string, an argument list and
 * two listeners, returning an object.
 */
package unnamed;

import java.util.ArrayList;

public interface MessageHandler {

    Object handle(AdEventHandler adEventHandler, String rawData, ArrayList arrayList, TokenRefreshListener tokenRefreshListener, ConnectListener connectListener);
}

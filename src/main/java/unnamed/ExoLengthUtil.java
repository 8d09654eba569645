/*
 * Reads the length stored under "exo_len" in the holder's extras as a big-endian long, and returns
 * -1 when the entry is absent; fewer than eight stored bytes make getLong throw.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ExoLengthUtil {
    static long getExoLength(DataHolder dataHolder) {
        byte[] byteArray = (byte[]) dataHolder.extras.get("exo_len");
        if (byteArray != null) {
            return ByteBuffer.wrap(byteArray).getLong();
        }
        return -1L;
    }
}

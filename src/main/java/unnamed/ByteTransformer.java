/*
 * Declares one callback that maps a calling uid, transaction bytes and a thread estimate to new
 * bytes.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(int callingUid, byte[] transactionBytes, int estimatedThreads);
}

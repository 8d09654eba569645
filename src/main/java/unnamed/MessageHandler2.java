/*
 * Declares one callback taking an integer code and an accompanying object.
 */
package unnamed;

public interface MessageHandler2 {
    void handleMessage(int what, Object obj);
}

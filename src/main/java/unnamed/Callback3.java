/*
 * Declares one abstract callback that takes a CallbackEvent and returns nothing.
 */
package unnamed;

public abstract class Callback3 {
    public abstract void handle(CallbackEvent event);
}

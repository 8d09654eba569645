/*
 * Single-method interface: apply takes a Continuation2 and returns an untyped result.
 */
package unnamed;

public interface DrawableFetcher {
    Object apply(Continuation2 continuation);
}

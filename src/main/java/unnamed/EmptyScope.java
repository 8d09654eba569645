/*
 * Scope subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyScope extends Scope {}

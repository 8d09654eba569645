/*
 * Declares an abstract layer over Operation with no members of its own.
 */
package unnamed;

public abstract class BaseOperation extends Operation {
}

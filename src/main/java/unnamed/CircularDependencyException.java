/*
 * Exception for dependency cycles; its message is either built from the cycle's elements with
 * Arrays.toString or given directly, and both constructors pass 0 upward.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class CircularDependencyException extends TraceableException {
   public CircularDependencyException(ArrayList elements) {
      super("Dependency cycle detected: " + Arrays.toString(elements.toArray()), 0);
   }

   public CircularDependencyException(String message) {
      super(message, 0);
   }
}

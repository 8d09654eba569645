/*
 * A property reference whose get() returns either the simple name of the receiver's runtime class
 * or, depending on a variant byte, the value read from a ValueHolder3 receiver.
 */
package unnamed;

public final class ClassSimpleNameReference extends PropertyReferenceBase {
   private final byte variant;

   public ClassSimpleNameReference(ReferenceTarget target) {
      super(
         target,
         ResourceUtils.class,
         "classSimpleName",
         "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
         1
      );
      this.variant = 1;
   }

   public ClassSimpleNameReference(Object receiver, Class owner, String name, String signature, int flags, byte variant) {
      super(receiver, owner, name, signature, flags);
      this.variant = variant;
   }

   @Override
   public Object get() {
      // Only variant 1, which the one-argument constructor sets, reaches the simple-name lookup.
      // Every other value, the default included, casts the receiver to ValueHolder3.
      switch(this.variant) {
      case 0:
         return ((ValueHolder3)receiver).getValue();
      case 1:
         break;
      case 2:
         return ((ValueHolder3)receiver).getValue();
      default:
         return ((ValueHolder3)receiver).getValue();
      }

      return receiver.getClass().getSimpleName();
   }
}

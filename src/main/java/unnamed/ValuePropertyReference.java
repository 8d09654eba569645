package unnamed;

public final class ValuePropertyReference extends PropertyReferenceBase {
   @Override
   public final Object get() {
      Object value = ((MutableFlag)this.receiver).getValue();
      return value;
   }

   public ValuePropertyReference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}

package unnamed;

import java.util.function.Supplier;

public final class ValueSupplier implements Supplier {
   public final byte kind;
   public final Object source;

   public ValueSupplier(Object source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            return (Item)source;
         case 1:
            return (Box)source;
         case 2:
            return ((StateOwner)source).value;
         default:
            return ((ActionOwner)source).value;
      }
   }
}

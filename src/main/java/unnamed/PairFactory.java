/*
 * Supplier that builds a new pair on each get from two ValueSuppliers, calling first before
 * invoke; kind decides whether the pair is a KeyValuePair or an ItemPair.
 */
package unnamed;

import java.util.function.Supplier;

public final class PairFactory implements Supplier {
   public final byte kind;
   public final ValueSupplier first;
   public final ValueSupplier invoke;

   public PairFactory(ValueSupplier first, ValueSupplier invoke, byte kind) {
      this.kind = kind;
      this.first = first;
      this.invoke = invoke;
   }

   public Object get() {
      byte kind = this.kind;
      // kind 0 builds a KeyValuePair, any other kind an ItemPair
      switch (kind) {
         case 0:
            // Each cast throws ClassCastException if a supplier returns a value of another type.
            PairKey key = (PairKey) this.first.get();
            PairValue value = (PairValue) this.invoke.get();
            return new KeyValuePair(key, value);
         default:
            PairItem firstItem = (PairItem) this.first.get();
            PairItem secondItem = (PairItem) this.invoke.get();
            return new ItemPair(firstItem, secondItem);
      }
   }

}

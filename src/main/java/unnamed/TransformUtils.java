/*
 * Holds a default scheduler created once when the class loads. It also offers a helper that
 * extends layout bounds with a binding of a mapper and an interaction source. With no mapper, the
 * start bounds come back unchanged; otherwise the binding is chained after them with then.
 */
package unnamed;

public abstract class TransformUtils {
   public static final Scheduler DEFAULT_SCHEDULER;

   static {
      ValueProvider provider = new ValueProvider((byte)2);
      DEFAULT_SCHEDULER = new Scheduler(provider, (byte)0);
   }

   public TransformUtils() {
   }

   public static final LayoutBounds bindOptionalSource(LayoutBounds start, InteractionSource other, ResultMapper info) {
      LayoutBounds result;
      if(info == null) {
         result = start;
      } else if(info instanceof ResultMapper) {
         result = start.then(new MapperBinding((ResultMapper)info, other));
      } else {
         ComposeLambda2 wrapper = new ComposeLambda2(info, other);
         result = start.then(new LambdaBinding(wrapper));
      }

      return result;
   }
}

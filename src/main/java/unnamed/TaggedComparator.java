/*
 * Compares objects in one of three ways chosen by the mode byte, and the delegate's type depends
 * on that mode. Mode 0 compares the Comparable keys a selector pulls from each object. Mode 1 asks
 * a comparator first and breaks ties by the layout nodes' z-index and then their place order. Any
 * other mode runs a parent tagged comparator and breaks its ties by node id.
 */
package unnamed;

import java.util.Comparator;

public final class TaggedComparator implements Comparator {
  public final byte mode;

  public final Object delegate;

  public TaggedComparator(final Object delegate, final byte mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  @Override
  public final int compare(final Object a, final Object b) {
    byte mode = this.mode;
    Object context = this.delegate;
    switch(mode) {
    case 0: {
       KeySelector selector = (KeySelector)context;
       return ((Comparable)selector.invoke(a)).compareTo((Comparable)selector.invoke(b));
    }
    case 1: {
       int result = ((Comparator)context).compare(a, b);
       if(result == 0) {
          LayoutElement first = ((UiNode)a).layoutNode;
          LayoutElement second = ((UiNode)b).layoutNode;
          // Place order only decides when z-indices match exactly. For z 1 against z 2,
          // Float.compare returns a negative result, so the first node sorts earlier.
          if(first.getZIndex() == second.getZIndex()) {
             result = Extensions.compareValues(first.getPlaceOrder(), second.getPlaceOrder());
          } else {
             result = Float.compare(first.getZIndex(), second.getZIndex());
          }
       }

       return result;
    }
    default: {
       TaggedComparator parent = (TaggedComparator)context;
       int result = parent.compare(a, b);
       // Ties left by the parent fall back to ascending UiNode id. Equal ids still give 0.
       return result != 0?result:((Comparable)Integer.valueOf(((UiNode)a).id)).compareTo((Object)Integer.valueOf(((UiNode)b).id));
    }
    }
  }
}

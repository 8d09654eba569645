/*
 * Read-only window of length elements into another ImmutableList2, starting offset elements in.
 * Each index is checked against the window, then shifted by offset before it reaches the delegate,
 * which also supplies the backing array.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableList2 {
   public final transient int offset;
   public final transient int length;
   public final ImmutableList2 delegate;

   public ImmutableSubList(ImmutableList2 delegate, int offset, int length) {
      this.delegate = delegate;
      this.offset = offset;
      this.length = length;
   }

   public int size() {
      return this.length;
   }

   public Object get(int index) {
      ComposeUtils3.checkElementIndex(index, this.length);
      return this.delegate.get(index + this.offset);
   }

   public ImmutableList2 subList(int fromIndex, int toIndex) {
      // Bounds are checked against this window, and then the shifted range is requested from the
      // delegate directly instead of wrapping this view.
      ComposeUtils3.checkPositionIndexes(fromIndex, toIndex, this.length);
      int offset = this.offset;
      return this.delegate.subList(fromIndex + offset, toIndex + offset);
   }

   public Object[] internalArray() {
      return this.delegate.internalArray();
   }

   public int internalArrayStart() {
      return this.offset + this.delegate.internalArrayStart();
   }

   /**
    * Example: a delegate start of 2, an offset of 3 and a length of 4 give a start of 5 and an end
    * of 9.
    */
   public int internalArrayEnd() {
      return this.offset + this.length + this.delegate.internalArrayStart();
   }

   @Override
   public Iterator iterator() {
      return this.listIterator(0);
   }

   @Override
   public ListIterator listIterator() {
      return this.listIterator(0);
   }
}

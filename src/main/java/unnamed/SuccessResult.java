/*
 * An immutable success state that pairs an image painter with its result, with equality and
 * hashing over both fields.
 */
package unnamed;

public final class SuccessResult implements PainterState {
   public final ImagePainter painter;
   public final ImageResult result;

   public SuccessResult(ImagePainter painter, ImageResult result) {
      this.painter = painter;
      this.result = result;
   }

   @Override
   public ImagePainter getPainter() {
      return this.painter;
   }

   @Override
   public boolean equals(Object obj) {
      // Identical references are equal at once. Otherwise only another SuccessResult with an equal
      // painter and an equal result matches. A null field makes equals and hashCode throw
      // NullPointerException.
      if (this != obj) {
         if (obj instanceof SuccessResult) {
            SuccessResult other = (SuccessResult)obj;
            return this.painter.equals(other.painter) && this.result.equals(other.result);
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      ImagePainter painter = this.painter;
      ImageResult result = this.result;
      // The hash is 31 times the painter's hash plus the result's hash; for hashes 2 and 5, that
      // gives 67.
      return result.hashCode() + painter.hashCode() * 31;
   }

   @Override
   public String toString() {
      Object painter = this.painter;
      Object result = this.result;
      // The output always reads Success(painter=P, result=R), using each field's string form,
      // whatever the runtime class.
      StringBuilder builder = new StringBuilder("Success(painter=");
      builder.append(painter);
      builder.append(", result=");
      builder.append(result);
      builder.append(')');
      return builder.toString();
   }
}

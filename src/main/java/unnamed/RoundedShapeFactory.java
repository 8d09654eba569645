/*
 * Returns a new StateFlowAdapter around the stored ShapePath for every request. Size, text
 * direction and density do not change the result.
 */
package unnamed;

public final class RoundedShapeFactory implements ShapeFactory {
   public final ShapePath shape;

   public RoundedShapeFactory(ShapePath shape) {
      this.shape = shape;
   }

   @Override
   public final ResultUtils createShape(long size, TextDirection direction, Density density) {
      return new StateFlowAdapter(this.shape);
   }
}

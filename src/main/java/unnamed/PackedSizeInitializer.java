/*
 * A one-argument graphics-layer block that sets width and height from two floats packed into one
 * long, and sets an origin of 0,0.
 */
package unnamed;

public final class PackedSizeInitializer extends ArityLambda implements Transform2 {
  public final long packedSize;

  public PackedSizeInitializer(long packedSize) {
    super(1);
    this.packedSize = packedSize;
  }

  @Override
  public final Object invoke(Object obj) {
    GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) obj;
    // The high 32 bits carry the width's float bits and the low 32 bits carry the height's; for
    // example, 0x3F80000040000000 gives width 1.0 and height 2.0.
    graphicsLayerScope.setWidth(Float.intBitsToFloat((int) (packedSize >> 32)));
    graphicsLayerScope.setHeight(Float.intBitsToFloat((int) (packedSize & 0xffffffffL)));
    graphicsLayerScope.setTransformOrigin(ComposeUtils3.packFloats(0.0f, 0.0f));
    return Unit.INSTANCE;
  }
}

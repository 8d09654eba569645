/*
 * A layout node that measures its single child and reports either the child's size or an animated
 * size taken from a SizeAnimation. Sizes travel as one long, with width in the high 32 bits and
 * height in the low 32 bits. Lookahead passes record their result in lastPlaced and lastPlacedKey
 * and lay out through placeableCallback. Other passes use lastMeasured, lastMeasuredKey and
 * reverseCallback, and also store the reported size in offsetCache.
 */
package unnamed;

public final class SizeTransformNode extends LayoutNode {
  public SizeAnimation stateHolder;
  public MutableFlag scope;
  public LayoutScope config;
  public long lastPlacedKey;
  public long lastMeasuredKey;
  public Placeable lastPlaced;
  public Placeable lastMeasured;
  public final SizeCallback placeableCallback;
  public final SizeCallback reverseCallback;
  public long offsetCache;

  public SizeTransformNode(SizeAnimation sizeAnimation, MutableFlag mutableFlag, LayoutScope layoutScope) {
    this.stateHolder = sizeAnimation;
    this.scope = mutableFlag;
    this.config = layoutScope;
    this.lastPlacedKey = 0L;
    this.lastMeasuredKey = 0L;
    this.placeableCallback = new SizeCallback(this, (byte) 1);
    this.reverseCallback = new SizeCallback(this, (byte) 0);
    this.offsetCache = -9223372034707292160L;
  }

  @Override
  public final void resetOffsetCache() {
    // Restores the same initial value that the constructor sets.
    this.offsetCache = -9223372034707292160L;
  }

  @Override
  public final MeasureResult measure(Resolver resolver, Measurable measurable, long j) {
    Placeable placeable = measurable.measureAt(j);
    long size;

    if (resolver.isLookingAhead()) {
      // Lookahead reports the child's real size without animation; width 200 and height 100 pack
      // to (200 << 32) | 100.
      size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
    } else {
      SizeAnimation sizeAnimation = this.stateHolder;
      if (sizeAnimation == null) {
        size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
        this.offsetCache = size;
      } else {
        long targetSize = placeable.height & 0xffffffffL | (long) placeable.width << 32;
        // The animation targets the child's measured size, and the node reports the size the
        // animation currently holds.
        AnimatedState animate = sizeAnimation.animate(new AnimationLambda(this, targetSize, (byte) 0), null, null, new AnimationLambda(this, targetSize, (byte) 1));

        size = ((PackedValue) animate.getValue()).packed;
        this.offsetCache = ((PackedValue) animate.getValue()).packed;
      }
    }

    if (resolver.isLookingAhead()) {
      this.lastPlaced = placeable;
      this.lastPlacedKey = size;
      // Unpacking reverses the packing: size >> 32 gives the width, and the low 32 bits give the
      // height.
      return resolver.resolve((int) (size >> 32), (int) (size & 0xffffffffL), EmptyMaps.EMPTY_MAP, this.placeableCallback);
    } else {
      this.lastMeasured = placeable;
      this.lastMeasuredKey = size;
      return resolver.resolve((int) (size >> 32), (int) (size & 0xffffffffL), EmptyMaps.EMPTY_MAP, this.reverseCallback);
    }
  }
}

/*
 * Draws the content through a cached outline and blend filter, with the outline sized from half
 * the drawing width.
 */
package unnamed;

public final class LayerScaleFunction implements Transform2 {
    public final long ms;
    public final Callback2 action;
    public final boolean reverse;

    public LayerScaleFunction(long ms, Callback2 action, boolean reverse) {
        this.ms = ms;
        this.action = action;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object o) {
        DrawCacheScope scope = (DrawCacheScope) o;
        // The high 32 bits of the packed size are read as a float and halved: a size of 120 there
        // gives 60.
        OutlinePath outline = OutlineFactory.createOutline(scope, Float.intBitsToFloat((int) (scope.cacheParams.getSize() >> 32)) / 2.0F);
        BlendFilter filter = new BlendFilter(ms, 5);
        return scope.onDrawWithContent(new DrawContentAction(action, reverse, outline, filter));
    }
}

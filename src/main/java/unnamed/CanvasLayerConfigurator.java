/*
 * Configures a drawing scope with a blur of three times the scope density on both axes, using the
 * stored edge mode, plus a rectangle shape and clipping set from the enabled flag.
 */
package unnamed;

public final class CanvasLayerConfigurator implements UnaryFunction {
    public final int edgeMode;
    public final boolean enabled;

    public CanvasLayerConfigurator(int edgeMode, boolean enabled) {
        this.edgeMode = edgeMode;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object object) {
        BoxShape shape = Backgrounds.rectangle;
        ScopeBuilder scope = (ScopeBuilder) object;
        float radiusX = scope.density.value() * 3.0f;
        float radiusY = scope.density.value() * 3.0f;
        // If the density is zero or negative, neither radius is positive, so the render effect is
        // cleared to null instead of set.
        scope.setRenderEffect(radiusX > 0.0f && radiusY > 0.0f ? new BlurEffect(edgeMode, radiusX, radiusY) : null);
        scope.setShape(shape);
        scope.setClip(this.enabled);
        return UnitValue.instance;
    }
}

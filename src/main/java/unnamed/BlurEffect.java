package unnamed;

import android.graphics.RenderEffect;

public final class BlurEffect {
    public final int edgeTreatment;
    public RenderEffect renderEffect;
    public final float radiusX;
    public final float radiusY;

    public BlurEffect(final int edgeTreatment, final float radiusX, final float radiusY) {
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.edgeTreatment = edgeTreatment;
    }

    // Created lazily on first access
    public final RenderEffect getRenderEffect() {
        RenderEffect effect = this.renderEffect;
        if (effect == null) {
            effect = RenderEffectFactory.blur(this.edgeTreatment, this.radiusX, this.radiusY);
            this.renderEffect = effect;
        }
        return effect;
    }

    @Override
    public final boolean equals(final Object other) {
        return this == other || (other instanceof BlurEffect && this.radiusX == ((BlurEffect)other).radiusX && this.radiusY == ((BlurEffect)other).radiusY && this.edgeTreatment == ((BlurEffect)other).edgeTreatment);
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.edgeTreatment) + IndentUtils.hashStep(this.radiusY, Float.hashCode(this.radiusX) * 31, 31);
    }

    @Override
    public final String toString() {
        return TextOps.finish(MathUtil.describe(this.edgeTreatment), ")",
                IndentUtils.startBuilder("BlurEffect(renderEffect=null, radiusX=", this.radiusX, ", radiusY=", this.radiusY, ", edgeTreatment="));
    }
}

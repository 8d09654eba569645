/*
 * Applied to a LayerScope, computes the layer's alpha, uniform scale and transform origin and
 * writes them to that scope. Each value starts from its optional holder, or from 1.0 for alpha and
 * scale and OriginValue.DEFAULT for the origin when the holder is null. While the LayerAnimator is
 * active and the matching enabled flag in its state is set, the animated value from that state is
 * mixed in. When the animator is active, the resulting values are also stored back on it, so it
 * holds what was last applied to the scope.
 */
package unnamed;

public final class GraphicsLayerBlock extends BaseLambda implements Transform2 {
    public final LayerAnimator animatable;
    public final ValueHolder3 alpha;
    public final ValueHolder3 scale;
    public final ValueHolder3 transformOrigin;

    public GraphicsLayerBlock(LayerAnimator animatable, StateValue alpha, StateValue scale, StateValue transformOrigin) {
        super(1);
        this.animatable = animatable;
        this.alpha = alpha;
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public final Object invoke(Object scope) {
        LayerScope drawScope = (LayerScope)scope;
        float one = 1.0F;
        ValueHolder3 alphaHolder = this.alpha;
        float alphaValue = alphaHolder != null ? ((Number)alphaHolder.getValue()).floatValue() : 1.0F;
        LayerAnimator layer = this.animatable;
        LayerState state = layer.state;
        FloatState scaleState = (FloatState)state.scaleValue;
        // Alpha multiplies. A holder value of 0.5 with an active, enabled animated alpha of 0.8
        // gives 0.4. If the animator is inactive or alpha is disabled, the factor is 1.0 and 0.5
        // is kept.
        float combinedAlpha = alphaValue * (layer.isActive() && ((Boolean)((MutableBooleanStateImpl)(MutableFlag)state.alphaEnabled).getValue()).booleanValue() ? ((FloatState)state.alphaValue).current() : 1.0F);
        if (layer.isActive())
            layer.alpha = combinedAlpha;
        drawScope.setAlpha(combinedAlpha);
        ValueHolder3 scaleHolder = this.scale;
        float scaleValue = scaleHolder != null ? ((Number)scaleHolder.getValue()).floatValue() : 1.0F;
        int flag;
        if (layer.isActive() && (Boolean)((MutableBooleanStateImpl)(MutableFlag)state.scaleEnabled).getValue()) {
            flag = 1;
        } else {
            flag = 0;
        }
        float combinedScale = scaleValue * (flag != 0 ? scaleState.current() : 1.0F);
        if (layer.isActive()) {
            layer.scale = combinedScale;
            // scaleFactor keeps only the animated part, or 1.0 when scale animation is off. scale,
            // by contrast, includes the holder value as well.
            layer.scaleFactor = flag != 0 ? scaleState.current() : one;
            if(flag != 0) {
                ScaleTracker lens = layer.tracker;
                // The tracker is created on the first call where scale is enabled and reused on
                // every later call.
                if (lens == null) {
                    lens = new ScaleTracker(false);
                    layer.tracker = lens;
                }
                DispatcherHandle dispatcher = DispatcherHolder.DEFAULT;
                lens.update(combinedScale, DispatchersIo.wrap(ContextTools.of(layer.context)));
            }
        }
        drawScope.setScaleX(combinedScale);
        drawScope.setScaleY(combinedScale);
        ValueHolder3 originHolder = this.transformOrigin;
        long origin;
        if (originHolder != null) {
            origin = ((OriginValue)originHolder.getValue()).packed;
        } else {
            origin = OriginValue.DEFAULT;
        }
        // Unlike alpha and scale, the animated origin replaces the holder value outright instead
        // of being combined with it.
        if (layer.isActive() && (Boolean)((MutableBooleanStateImpl)(MutableFlag)state.originEnabled).getValue()) {
            origin = ((OriginValue)((MutableBooleanStateImpl)(MutableFlag)state.originValue).getValue()).packed;
        }
        if (layer.isActive()) {
            layer.origin = origin;
        }
        drawScope.setTransformOrigin(origin);
        return UnitValue.INSTANCE;
    }
}

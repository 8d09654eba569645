package unnamed;

public final class AnimatedSizeNode extends ModifierNodeBase implements MotionCallback {
    public Alignment cachedValue;
    public TransitionState transitionState;
    public SizeAnimation sizeAnimation;
    public SizeAnimation offsetAnimation;
    public SizeAnimation fadeAnimation;
    public EnterData enterData;
    public ExitData exitData;
    public MeasureInfo measureInfo;
    public Callback2 runningCheck;
    public AnimationCache cachedState;
    public long lastSize;
    public final AnimationListener sizeListener;
    public final AnimationListener fadeListener;

    public AnimatedSizeNode(TransitionState transitionState, SizeAnimation sizeAnimation, SizeAnimation offsetAnimation, SizeAnimation fadeAnimation, EnterData enterData, ExitData exitData, MeasureInfo measureInfo, Callback2 runningCheck, AnimationCache cachedState) {
        this.transitionState = transitionState;
        this.sizeAnimation = sizeAnimation;
        this.offsetAnimation = offsetAnimation;
        this.fadeAnimation = fadeAnimation;
        this.enterData = enterData;
        this.exitData = exitData;
        this.measureInfo = measureInfo;
        this.runningCheck = runningCheck;
        this.cachedState = cachedState;
        this.lastSize = -9223372034707292160L;
        SizeUtils.initBounds(0, 0, 0, 0, 15);
        this.sizeListener = new AnimationListener(this, (byte) 0);
        this.fadeListener = new AnimationListener(this, (byte) 1);
    }

    @Override
    public final void onReset() {
        this.lastSize = -9223372034707292160L;
    }

    public final Alignment resolveContent() {
        if (this.transitionState.segment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            AlignmentSpec alignmentSpec = this.enterData.data.alignmentSpec;
            Alignment alignment = alignmentSpec != null ? alignmentSpec.alignment() : null;
            if (alignment != null) {
                return alignment;
            }
            AlignmentSpec alignmentSpec2 = this.exitData.data.alignmentSpec;
            Alignment alignment2 = alignmentSpec2 != null ? alignmentSpec2.alignment() : null;
            if (alignment2 != null) {
                return alignment2;
            }
            return null;
        }
        AlignmentSpec alignmentSpec3 = this.exitData.data.alignmentSpec;
        Alignment alignment3 = alignmentSpec3 != null ? alignmentSpec3.alignment() : null;
        if (alignment3 != null) {
            return alignment3;
        }
        AlignmentSpec alignmentSpec4 = this.enterData.data.alignmentSpec;
        Alignment alignment4 = alignmentSpec4 != null ? alignmentSpec4.alignment() : null;
        if (alignment4 != null) {
            return alignment4;
        }
        return null;
    }

    @Override
    public final void setLayoutCallback(LayoutCallback layoutCallback) {
        this.measureInfo.callback = layoutCallback;
    }

    @Override
    public final MeasureResult measure(Resolver scope, Measurable measurable, long constraints) {
        if (this.transitionState.currentState.value() == ((MutableBooleanStateImpl) this.transitionState.targetState).getValue()) {
            this.cachedValue = null;
        } else if (this.cachedValue == null) {
            Alignment resolveContent = resolveContent();
            if (resolveContent == null) {
                resolveContent = DensityConstants.DEFAULT;
            }
            this.cachedValue = resolveContent;
        }
        boolean lookingAhead = scope.isLookingAhead();
        LayoutStyle layoutStyle = LayoutStyle.DEFAULT;
        if (lookingAhead) {
            Placeable placeable = measurable.measure(constraints);
            long size = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
            this.lastSize = size;
            return scope.resolve((int) (size >> 32), (int) (size & 0xFFFFFFFFL), layoutStyle, new PlaceLambda(placeable, (byte) 0));
        }
        if (((Boolean) this.runningCheck.invoke()).booleanValue()) {
            AnimationCache cache = this.cachedState;
            SizeAnimation alphaAnimation = cache.alphaAnimation;
            MeasureInfo info = cache.info;
            SizeAnimation scaleAnimation = cache.scaleAnimation;
            TransitionState transition = cache.transition;
            EnterData enter = cache.enter;
            ExitData exit = cache.exit;
            SizeAnimation originAnimation = cache.originAnimation;
            AnimatedState alphaState = alphaAnimation != null ? alphaAnimation.animate(new EnterLambda(enter, exit, (byte) 0), info.isEnabled() ? Float.valueOf(info.alpha) : null, null, new ConstraintLambda(enter, exit, info, (byte) 1)) : null;
            AnimatedState scaleState = scaleAnimation != null ? scaleAnimation.animate(new ExitLambda(enter, exit, (byte) 1), info.isEnabled() ? Float.valueOf(info.scale) : null, info.scaleSpec(), new ScaleLambda(enter, exit, info)) : null;
            TransformOrigin transformOrigin;
            if (transition.currentState.value() == EnterExitState.PreEnter) {
                PlacementInfo c = enter.data.placementInfo;
                if (c != null) {
                    long origin = c.origin;
                    transformOrigin = new TransformOrigin(origin);
                } else {
                    PlacementInfo c2 = exit.data.placementInfo;
                    if (c2 != null) {
                        long origin = c2.origin;
                        transformOrigin = new TransformOrigin(origin);
                    } else {
                        transformOrigin = null;
                    }
                }
            } else {
                PlacementInfo c3 = exit.data.placementInfo;
                if (c3 != null) {
                    long origin = c3.origin;
                    transformOrigin = new TransformOrigin(origin);
                } else {
                    PlacementInfo c4 = enter.data.placementInfo;
                    if (c4 != null) {
                        long origin = c4.origin;
                        transformOrigin = new TransformOrigin(origin);
                    } else {
                        transformOrigin = null;
                    }
                }
            }
            AnimatedState originState;
            if (originAnimation != null) {
                Direction direction = Direction.FORWARD;
                originState = originAnimation.animate(direction, info.isEnabled() ? new TransformOrigin(info.transformOrigin) : null, null, new FadeLambda(transformOrigin, enter, exit, info));
            } else {
                originState = null;
            }
            GraphicsLayerBlock layerBlock = new GraphicsLayerBlock(info, alphaState, scaleState, originState);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = ((long) placeable.width << 32) | (placeable.height & 0xFFFFFFFFL);
            long startSize = !IntSize.isEqual(this.lastSize, -9223372034707292160L) ? this.lastSize : measuredSize;
            SizeAnimation sizeAnimation = this.sizeAnimation;
            AnimatedState sizeState;
            if (sizeAnimation != null) {
                sizeState = sizeAnimation.animate(this.sizeListener, null, null, new SizeLambda(this, startSize, (byte) 0));
            } else {
                sizeState = null;
            }
            long targetSize;
            if (sizeState != null) {
                targetSize = ((IntSize) sizeState.getValue()).packedValue;
            } else {
                targetSize = measuredSize;
            }
            long constrained = SizeUtils.constrain(constraints, targetSize);
            SizeAnimation offsetAnimation = this.offsetAnimation;
            long offset;
            if (offsetAnimation != null) {
                Direction direction2 = Direction.REVERSE;
                SizeLambda sizeLambda = new SizeLambda(this, startSize, (byte) 1);
                offset = ((Offset) offsetAnimation.animate(direction2, null, null, sizeLambda).getValue()).packedValue;
            } else {
                offset = 0L;
            }
            SizeAnimation fadeAnimation = this.fadeAnimation;
            AnimatedState slideState;
            if (fadeAnimation != null) {
                Offset initialOffset = null;
                MeasureInfo measureInfo2 = this.measureInfo;
                if (measureInfo2.isEnabled()) {
                    initialOffset = new Offset(measureInfo2.offset);
                }
                Spec spec = this.measureInfo.offsetSpec();
                OffsetProvider offsetProvider = new OffsetProvider(this, startSize);
                slideState = fadeAnimation.animate(this.fadeListener, initialOffset, spec, offsetProvider);
            } else {
                slideState = null;
            }
            int height = (int) (constrained & 0xFFFFFFFFL);
            return scope.resolve((int) (constrained >> 32), height, layoutStyle, new ResultLambda(this, slideState, measuredSize, startSize, constrained, placeable, offset, layerBlock));
        }
        Placeable placeable = measurable.measure(constraints);
        return scope.resolve(placeable.width, placeable.height, layoutStyle, new PlaceLambda(placeable, (byte) 1));
    }
}

package unnamed;

public final class ContentLambda2 implements ComposeLambda {
    public final byte mode;

    public final ContentBlock content;
    public final boolean enabled;

    public ContentLambda2(Callback2 callback, boolean z) {
        this.mode = (byte) 1;
        this.content = callback;
        this.enabled = z;
    }

    public ContentLambda2(boolean z, ComposableLambda2 lambda) {
        this.mode = (byte) 0;
        this.enabled = z;
        this.content = lambda;
    }

    @Override // unnamed.ComposeLambda
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.mode;
        boolean z = this.enabled;
        ContentBlock block = this.content;
        switch (b) {
            case 0:
                final ComposableLambda2 lambda = (ComposableLambda2) block;
                ComposerScope scope = (ComposerScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer.changedInstance(scope) ? 4 : 2;
                }
                if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                    if (z) {
                        composer.startReplaceGroup(1306472635);
                        LayoutBounds sized = LayoutModeResolver.withSize(PaddingHelper.DEFAULT, 24.0f);
                        MeasurePolicy measurePolicy = DividerComponent.measurePolicy(DensityConstants.TOP_START, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        ComposerSnapshot localMap = composer.currentCompositionLocalMap();
                        LayoutBounds materialized = ComposeViewUtils.materialize(composer, sized);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodeFactory.CREATE);
                        } else {
                            composer.useNode();
                        }
                        ComposeSetters.set(DensityConstants.SET_MEASURE_POLICY, composer, measurePolicy);
                        ComposeSetters.set(DensityConstants.SET_LOCAL_MAP, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        ComposeSetters.set(DensityConstants.SET_KEY_HASH, composer, boxedKeyHash);
                        ComposeSetters.applyKeyHash(composer);
                        ComposeSetters.set(DensityConstants.SET_MODIFIER, composer, materialized);
                        lambda.invoke(ComposeConstants.SCOPE, composer, Integer.valueOf(6));
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1306561357);
                        lambda.invoke(scope, composer, Integer.valueOf(intValue & 0xe));
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Callback2 callback = (Callback2) block;
                LayoutBounds composed = (LayoutBounds) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).intValue();
                composer2.startReplaceGroup(-196777734);
                long j = ((ConfigValue) composer2.consume(ConfigKeys.CURRENT)).value;
                boolean changed = composer2.changedLong(j) | composer2.changedInstance(callback) | composer2.changedBoolean(z);
                Object remembered = composer2.rememberedValue();
                if (changed || remembered == EmptyMarker.EMPTY) {
                    LayerScaleFunction scaleFunction = new LayerScaleFunction(j, callback, z);
                    composer2.updateRememberedValue(scaleFunction);
                    remembered = scaleFunction;
                }
                LayoutBounds result = Extensions.composedWith(composed, (Transform2) remembered);
                composer2.end(false);
                return result;
        }
    }
}

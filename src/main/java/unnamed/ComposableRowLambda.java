package unnamed;

public final class ComposableRowLambda implements SuspendFunction2 {
    public final byte tag;
    public final LayoutBounds modifier;
    public final float weight;
    public final ComposableLambda2 leadingContent;
    public final ComposableLambda2 trailingContent;

    public ComposableRowLambda(ComposableLambda2 leadingContent, ComposableLambda2 trailingContent, float weight, LayoutBounds modifier, int flags) {
        this.tag = 1;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.weight = weight;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        float weight = this.weight;
        int contentChanged = 6;
        LayoutBounds modifier = this.modifier;
        ComposableLambda2 trailingContent = this.trailingContent;
        ComposableLambda2 leadingContent = this.leadingContent;
        switch (tag) {
            case 0:
                Composer currentComposer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (currentComposer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    BoxMeasurePolicy rememberedMeasurePolicy = BoxLayoutUtils.rememberBoxMeasurePolicy(Extensions.defaultModifier, DensityConstants.TOP, currentComposer, 0);
                    int compositeKey = Long.hashCode(currentComposer.compositeKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = currentComposer.getCurrentCompositionLocalMap();

                    LayoutBounds materialized = PaddingValues.materialize(currentComposer, modifier);
                    ComposeSettings.INSTANCE.getClass();

                    currentComposer.beginGroup();
                    boolean inserting = currentComposer.inserting;
                    NodeFactory nodeFactory = ComposeNodeFactories.CONSTRUCTOR;

                    if (inserting) {
                        currentComposer.createNode(nodeFactory);
                    } else {
                        currentComposer.useNode();
                    }
                    ComposeSetter setMeasureBlocks = DensityConstants.SPEC_SIXTEEN;
                    ComposerSetters.set(setMeasureBlocks, currentComposer, rememberedMeasurePolicy);
                    ComposeSetter setResolvedStyle = DensityConstants.SPEC_FIFTEEN;
                    ComposerSetters.set(setResolvedStyle, currentComposer, currentCompositionLocalMap);
                    Integer compositeKeyValue = compositeKey;
                    ComposeSetter setParentCompositeKey = DensityConstants.SPEC_SEVENTEEN;
                    ComposerSetters.set(setParentCompositeKey, currentComposer, compositeKeyValue);
                    ComposerSetters.applyCompositeKey(currentComposer);
                    ComposeSetter setResolvedModifier = DensityConstants.SPEC_FOURTEEN;
                    ComposerSetters.set(setResolvedModifier, currentComposer, materialized);
                    RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
                    LayoutBounds weightedModifier = RowScopeInstance.weight(rowScopeInstance, weight);
                    Alignment zenithAxis = DensityConstants.TOP_START;
                    boolean horizontal = false;
                    MeasurePolicy measurePolicy = DividerComponent.measurePolicy(zenithAxis, horizontal);

                    int compositeKeyHashCode = Long.hashCode(currentComposer.compositeKeyHash);

                    CompositionLocalMap compositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
                    LayoutBounds materializedModifier = PaddingValues.materialize(currentComposer, weightedModifier);

                    currentComposer.beginGroup();
                    boolean inserting2 = currentComposer.inserting;

                    if (inserting2) {
                        currentComposer.createNode(nodeFactory);
                    } else {
                        currentComposer.useNode();
                    }

                    ComposerSetters.set(setMeasureBlocks, currentComposer, measurePolicy);
                    ComposerSetters.set(setResolvedStyle, currentComposer, compositionLocalMap);

                    IntMath.updateCompositeKeyHash(compositeKeyHashCode, currentComposer, setParentCompositeKey, currentComposer);
                    ComposerSetters.set(setResolvedModifier, currentComposer, materializedModifier);
                    Integer num = contentChanged;
                    leadingContent.invoke(ColumnScopeInstance.INSTANCE, currentComposer, num);
                    currentComposer.endGroup(true);
                    float remainingWeight = 1 - weight;
                    LayoutBounds weightedModifier2 = RowScopeInstance.weight(rowScopeInstance, remainingWeight);
                    measurePolicy = DividerComponent.measurePolicy(zenithAxis, horizontal);
                    compositeKeyHashCode = Long.hashCode(currentComposer.compositeKeyHash);
                    compositionLocalMap = currentComposer.getCurrentCompositionLocalMap();
                    materializedModifier = PaddingValues.materialize(currentComposer, weightedModifier2);

                    currentComposer.beginGroup();
                    inserting2 = currentComposer.inserting;

                    if (inserting2) {
                        currentComposer.createNode(nodeFactory);
                    } else {
                        currentComposer.useNode();
                    }

                    ComposerSetters.set(setMeasureBlocks, currentComposer, measurePolicy);
                    ComposerSetters.set(setResolvedStyle, currentComposer, compositionLocalMap);

                    IntMath.updateCompositeKeyHash(compositeKeyHashCode, currentComposer, setParentCompositeKey, currentComposer);
                    ComposerSetters.set(setResolvedModifier, currentComposer, materializedModifier);
                    trailingContent.invoke(ColumnScopeInstance.INSTANCE, currentComposer, num);
                    currentComposer.endGroup(true);
                    currentComposer.endGroup(true);
                } else {
                    currentComposer.skipCurrentGroup();
                }

                break;
            default:
                Composer composer = (Composer) composerArg;

                int updateChangedFlags = ChangedFlagsUtils.updateChangedFlags(439);

                StoryComposablesKt.StoryPanel(leadingContent, trailingContent, weight, modifier, composer, updateChangedFlags);
        }
        return unit;
    }

    public ComposableRowLambda(LayoutBounds modifier, float weight, ComposableLambda2 leadingContent, ComposableLambda2 trailingContent) {
        this.tag = 0;

        this.modifier = modifier;
        this.weight = weight;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
    }
}

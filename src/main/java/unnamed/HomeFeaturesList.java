package unnamed;

import java.util.WeakHashMap;

public final class HomeFeaturesList implements ComposeLambda {
    public final FeatureSection items;
    public final float horizontalPadding;
    public final float spacing;
    public final float bottomSpacing;
    public final ScrollPosition scrollState;
    public final FeatureClickListener onClick;

    public HomeFeaturesList(FeatureSection items, float horizontalPadding, float spacing, float bottomSpacing, ScrollPosition scrollState, FeatureClickListener onClick) {
        this.items = items;
        this.horizontalPadding = horizontalPadding;
        this.spacing = spacing;
        this.bottomSpacing = bottomSpacing;
        this.scrollState = scrollState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoxScope boxScope = (BoxScope) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        boxScope.getClass();
        if ((changed & 6) == 0) {
            changed |= composer.changed(boxScope) ? 4 : 2;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            int spacerChanged = changed & 0xe | 0x1b0;
            IsActive.VerticalSpacer(boxScope, 8.0f, 2.0f, composer, spacerChanged, 0);
            FeatureSection items = this.items;
            int size = items.features.size();
            float horizontalPadding = this.horizontalPadding;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            HomeComposables.pageIndicator(size, 0, composer, boxScope.alignItem(PaddingHelper.fillWidth(PaddingHelper.widthIn(0.0f, 640.0f, 1, PaddingValues.padding(horizontalPadding, 0.0f, 2, companion)), 1.0f), 0));
            IsActive.VerticalSpacer(boxScope, 16.0f, 4.0f, composer, spacerChanged, 0);
            Modifier tagged = Coroutines2.testTag(BoxScope.padded(boxScope, PaddingHelper.fillWidth(companion, 1.0f), 0.0f, spacing, 0.0f, 13), "list:home-features");
            WeakHashMap insetsViews = ViewInsetsRegistry.INSTANCES;
            WindowInsetsValue insets = ComposeUtils.currentInsets(composer).safeArea;
            Modifier listModifier = PaddingValues.insetsPadding(tagged, new InsetsPadding(insets, 32));
            ContentPadding padding = new ContentPadding(horizontalPadding, 0.0f, horizontalPadding, bottomSpacing);
            VerticalAlignment alignment = DensityConstants.CENTER_VERTICALLY;
            boolean itemsChanged = composer.changedInstance(items);
            FeatureClickListener onClick = this.onClick;
            boolean invalid = itemsChanged | composer.changed(onClick);
            Object cached = composer.rememberedValue();
            if (invalid || cached == EmptyMarker.EMPTY) {
                cached = new SwitchedLambda(items, onClick, (byte) 6);
                composer.updateRememberedValue(cached);
            }
            Transform2 itemContent = (Transform2) cached;
            ButtonComponent.lazyRow(listModifier, scrollState, padding, null, alignment, null, false, null, itemContent, composer, 196608, 472);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

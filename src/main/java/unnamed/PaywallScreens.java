package unnamed;

import belrovo.photoenhancer.R;

import java.util.List;

public abstract class PaywallScreens {

    public static final List benefitTextIds = Dispatch.listOf(new Integer[] {
            R.string.short_paywall_benefit_1, R.string.short_paywall_benefit_2, R.string.short_paywall_benefit_3
    });
    public static final ShadeParams dimColor = new ShadeParams(0.35f, 0.45f, 0.5f);
    public static final ShadeParams brightColor = new ShadeParams(0.4f, 0.62f, 0.85f);
    public static final float maxWidth = 560.0f;
    public static final float wideWidth = 128.0f;
    public static final float narrowWidth = 100.0f;
    public static final float largeGap = 36.0f;
    public static final float smallGap = 30.0f;
    public static final float tinyGap = 12.0f;
    public static final float buttonHeight = 80.0f;

    public static final void ShowContainer(ComposableLambda2 firstSlot, ComposableLambda2 secondSlot, ComposableLambda2 thirdSlot, Composer composer, int changed) {
        composer.startRestartGroup(916649807);
        int dirty = (composer.changedInstance(secondSlot) ? 32 : 16) | changed;
        if (composer.shouldSkip(dirty & 1, (dirty & 0x93) != 146)) {
            TranslateKt.Scaffold(PaddingHelper.fillMaxSize, null, false, ComposeUtils2.composableLambda(-137198023, new ContainerContent(firstSlot, secondSlot, thirdSlot, (byte) 0), composer), composer, 3078, 6);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new DispatchLambda(firstSlot, secondSlot, thirdSlot, changed);
        }

    }

    public static final void ShowBenefits(BoxScope boxScope, final boolean large, Composer composer, int changed) {
        composer.startRestartGroup(-1855125667);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(boxScope) ? 4 : 2);
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(large) ? 32 : 16;
        }

        int index = 0;
        if (composer.shouldSkip(dirty & 1, (dirty & 0x13) != 18)) {
            TextStyleBuilder bodyStyle = ((EffectItem) composer.consume(CompositionLocals.theme)).typography.bodyStyle;
            long textColor = ColorHelper.textColor;
            long fontSize;
            if (large) {
                long baseSize = bodyStyle.spanStyle.fontSize;
                DoubleHelper.checkArithmetic(baseSize);
                fontSize = DoubleHelper.scaleColor(TextUnitOps.value(baseSize) * 1.25F, 0xff00000000L & baseSize);
            } else {
                fontSize = DoubleHelper.scaleColor(16.0F, 4294967296L);
            }

            final TextStyleBuilder textStyle = TextStyleBuilder.copy(bodyStyle, textColor, fontSize, null, null, 0L, 3, 0L, null, 16744444);
            final List list = PaywallScreens.benefitTextIds;
            for (Object item : list) {
                int next = index + 1;
                if (index < 0) {
                    Dispatch.throwIndexOverflow();
                    throw null;
                }

                String text = PermissionUtilsKt.stringResource(((Number) item).intValue(), composer);
                // the first benefit gets the highest layer index
                int layer = list.size() - 1 - index;
                final LayoutBounds modifier = PaddingValues.padding(PaddingHelper.fillMaxWidth(boxScope.layer(ModifierCompanion.INSTANCE, layer), 0.9F), 0.0F, large ? 14.0F : 10.0F, 0.0F, 0.0F, 13);
                TextComponent.Text(
                        text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131068
                );
                index = next;
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PriceLabelContent(boxScope, large, changed);
        }

    }

    public static final void ShowGetProTitle(int changed, Composer composer, LayoutBounds modifier, final boolean large) {
        composer.startRestartGroup(-1925976419);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(large) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }

        if (composer.shouldSkip(dirty & 1, (dirty & 0x13) != 18)) {
            long maxFontSize;
            if (large) {
                composer.startReplaceableGroup(267570213);
                maxFontSize = ((EffectItem) composer.consume(CompositionLocals.theme)).headlineStyle.spanStyle.fontSize;
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(267571071);
                composer.endReplaceableGroup(false);
                maxFontSize = DoubleHelper.scaleColor(32.0F, 4294967296L);
            }

            LayoutBounds boxModifier = PaddingHelper.height(PaddingHelper.fillMaxWidth(modifier, 1.0F), large ? wideWidth : narrowWidth);
            MeasurePolicy measurePolicy = DividerComponent.boxMeasurePolicy(DensityConstants.TOP_START, false);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            final LocalMap locals = composer.currentCompositionLocals();
            LayoutBounds materialized = PaddingValues.materialize(composer, boxModifier);
            LayoutNodeHelper.companion.getClass();
            // emit the layout node holding the title box
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodeFactory.factory);
            } else {
                composer.useNode();
            }

            Updaters.set(DensityConstants.SPEC_SIXTEEN, composer, measurePolicy);
            Updaters.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
            Integer boxedHash = hashCode;
            Updaters.set(DensityConstants.SPEC_SEVENTEEN, composer, boxedHash);
            Updaters.updateNode(composer);
            Updaters.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
            Coroutines2.Image(
                    Delay2.painterResource(R.drawable.short_paywall_v2_title_background, 0, composer),
                    null,
                    PaddingHelper.fillMaxSize,
                    null,
                    ShapeDefaults.defaultScale,
                    0.0F,
                    composer,
                    25016,
                    104
            );
            String title = StringUtils.trim(PermissionUtilsKt.stringResource(R.string.get_pro, composer)).toString();
            TextStyleBuilder titleStyle = new TextStyleBuilder(ColorHelper.textColor, 0L, FontDefaults.titleWeight, null, 0L, 0L, 3, 0L, 16744442);
            long minFontSize = DoubleHelper.scaleColor(18.0F, 4294967296L);
            long sizeStep = DoubleHelper.em(0.25);
            final ShadowConfig shadow = new ShadowConfig(minFontSize, maxFontSize, sizeStep);
            final LayoutBounds titleModifier = PaddingValues.padding(PaddingHelper.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), 0.0F, large ? largeGap : smallGap, 0.0F, 0.0F, 13);
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == ComposerConstants.EMPTY) {
                semanticsBlock = new GestureHandler((byte) 1);
                composer.updateRememberedValue(semanticsBlock);
            }

            Delay2.StyledText(
                    title,
                    ToggleSelector.semantics(titleModifier, false, (Transform2) semanticsBlock),
                    titleStyle,
                    0,
                    false,
                    1,
                    0,
                    null,
                    shadow,
                    composer,
                    1572864,
                    440
            );
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PriceLabelContent(changed, modifier, large);
        }

    }

    public static final void ShowPriceLabel(final PaywallArtwork artwork, final ShadeParams shade, Composer composer, int changed) {
        composer.startRestartGroup(-811706590);
        int dirty = (composer.changed(artwork) ? 4 : 2) | changed;
        if (composer.shouldSkip(dirty & 1, (dirty & 0x13) != 18)) {
            TextLayouts.draw(artwork.primary, artwork.secondary, shade, null, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PriceLabelScreen(artwork, shade, changed, (byte) 21);
        }

    }

    public static final void ShowPlanList(
            final PaywallProduct2 product,
            final boolean footerFlag,
            final boolean sharedFlag,
            final boolean subtitleFlag,
            final PlanCallback callback,
            PaywallArtwork artwork,
            Composer composer,
            int changed,
            int defaults
    ) {
        composer.startRestartGroup(-1574419083);
        int dirty = (composer.changedInstance(product) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(footerFlag) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(sharedFlag) ? 256 : 128;
        }

        int dirtyWithCallback = ((changed & 0xc00) == 0 ? dirty | (composer.changed(subtitleFlag) ? 2048 : 1024) : dirty)
                | (composer.changed(callback) ? 16384 : 8192);
        int artworkBits;
        PaywallArtwork resolvedArtwork;
        if ((defaults & 0x20) == 0) {
            resolvedArtwork = artwork;
            if (composer.changed(artwork)) {
                artworkBits = 131072;
            } else {
                artworkBits = 65536;
            }
        } else {
            resolvedArtwork = artwork;
            artworkBits = 65536;
        }

        int allDirty = dirtyWithCallback | artworkBits;
        if (composer.shouldSkip(allDirty & 1, (0x12493 & allDirty) != 74898)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
                int defaultMask = defaults & 0x20;
            } else if ((defaults & 0x20) != 0) {
                resolvedArtwork = PaywallArtwork.DEFAULT;
            }

            composer.endDefaults();
            PlanListLayout.render(
                    ComposeUtils2.composableLambda(1208248689, new PlanListItem(resolvedArtwork, (byte) 0), composer),
                    ComposeUtils2.composableLambda(869845097, new PlanListTitle(callback, (byte) 1), composer),
                    ComposeUtils2.composableLambda(1369621340, new PlanListSubtitle(callback, subtitleFlag, sharedFlag, (byte) 1), composer),
                    PlanListDefaults.defaultSpec,
                    ComposeUtils2.composableLambda(1467977845, new PlanListItem(resolvedArtwork, (byte) 1), composer),
                    product.getPlans().size(),
                    ComposeUtils2.composableLambda(-571582584, new PlanListFooter(footerFlag, product, callback, sharedFlag), composer),
                    composer,
                    1600950
            );
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PlanListScreen(product, footerFlag, sharedFlag, subtitleFlag, callback, resolvedArtwork, changed, defaults);
        }

    }
}

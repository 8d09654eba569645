package unnamed;

import belrovo.photoenhancer.R;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class OnboardingKt {
    public static final long containerColor = Coroutines.toColor(4288585374L);
    public static final long contentAspectRatio = DoubleHelper.toEm(1.45);

    public static final Brush backgroundBrush = SentinelType.linearGradient(new AnalyticsProperty[]{new AnalyticsProperty(Float.valueOf(0.0f), new ColorHelper(ColorHelper.UNSPECIFIED)), new AnalyticsProperty(Float.valueOf(0.5f), new ColorHelper(ColorHelper.copyWithAlpha(0.8f, ColorPalette.LIGHT))), new AnalyticsProperty(Float.valueOf(0.7f), new ColorHelper(ColorPalette.LIGHT))}, 0.0f, 0.0f, 14);

    public static final void OnboardingButton(OnboardingState state, Callback2 callback2, Callback2 callback22, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-2100556743);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInstance(callback2) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(callback22) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Coroutines.Clickable(state.revealed, null, ResourceUtils.tween(800, 2, EmptyHolder.DEFAULT), "onboardingButton", ComposeUtils2.rememberComposableLambda(1523474522, new ConfirmButtonLambda(callback22, state, callback2), composer), composer, 27648, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ButtonBlock((byte) 5, i, state, callback2, callback22);
        }
    }

    public static final void AnimatedOnboardingPage(OnboardingState state, Callback2 callback2, Callback2 callback22, Composer composer, int i) {
        boolean revealed = state.revealed;
        composer.startRestartGroup(-1634125554);
        int i2 = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(callback2) ? 32 : 16) | (composer.changedInstance(callback22) ? 256 : 128);
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            // the alpha animation is recreated whenever the step changes
            boolean changed = composer.changed(state.step.ordinal());
            Object rememberedValue = composer.rememberedValue();
            SentinelType empty = ComposerCompanion.EMPTY;
            if (changed || rememberedValue == empty) {
                rememberedValue = UiFactories.createFloatState(revealed ? 0.0f : 1.0f);
                composer.updateRememberedValue(rememberedValue);
            }
            CachedLoader alpha = (CachedLoader) rememberedValue;
            Boolean revealedKey = revealed;
            boolean stateChanged = (i2 & 14) == 4;
            boolean changed2 = composer.changedInstance(alpha) | stateChanged;
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new LoadAction(state, alpha, null, (byte) 17);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComposeUtils2.LaunchedEffect((SuspendAction) rememberedValue2, composer, revealedKey);
            ImageContainer.create(Delay2.background(PaddingHelper.DEFAULT_SHAPE, ColorPalette.LIGHT, Delay2.RECTANGLE), null, ComposeUtils2.rememberComposableLambda(1063381052, new ScreenContent(state, alpha, callback2, callback22, (byte) 1), composer), composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LayoutBlock(state, callback2, callback22, i, (byte) 4);
        }
    }

    public static final void OnboardingLayout(ContentScope contentScope, OnboardingState state, Callback2 callback2, Callback2 callback22, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-2111980799);
        if ((i & 6) == 0) {
            i2 = (composer.changed(contentScope) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= ((i & 64) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(callback2) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(callback22) ? 2048 : 1024;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            LayoutBounds modifier = ContentScope.sizeIn(contentScope, modifierCompanion, 0.0f, 64.0f, 0.0f, 5);
            int i3 = i2 >> 3;
            OnboardingText(state, modifier, composer, i3 & 14);
            int spacerFlags = (i2 & 14) | 48;
            IsActive.spacer(contentScope, 24.0f, 0.0f, composer, spacerFlags, 2);
            StepIndicator(state.step.number, 0, composer, contentScope.align(modifierCompanion, 0));
            IsActive.spacer(contentScope, 24.0f, 0.0f, composer, spacerFlags, 2);
            OnboardingButton(state, callback2, callback22, composer, i3 & 1022);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LayoutPanelBlock(contentScope, state, callback2, callback22, i, (byte) 6);
        }
    }

    public static final void PhotoLabel(int i, String str, LayoutBounds modifier, Composer composer, int i2) {
        composer.startRestartGroup(-580914773);
        int i3 = (composer.changed(i) ? 4 : 2) | i2 | (composer.changed(str) ? 32 : 16);
        if ((i2 & 384) == 0) {
            i3 |= composer.changed(modifier) ? 256 : 128;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            boolean inspectionMode = (Boolean) composer.consume(ResultCodecs.codec);
            ImageScale scale = ImageScales.DEFAULT;
            if (inspectionMode) {
                composer.startReplaceableGroup(-1608629868);
                UiFactories.createImage(Delay2.painterResource(i, i3 & 14, composer), str, modifier, null, scale, 0.0f, composer, (i3 & 112) | 24584 | (i3 & 896), 104);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1608524809);
                ResultUtils.loadImage(i, str, modifier, scale, null, composer, 1572864 | (i3 & 14) | (i3 & 112) | (i3 & 896), 1976);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new PhotoLabelBlock(i, str, modifier, i2);
        }
    }

    public static final void OnboardingPanel(OnboardingState state, Callback2 callback2, Callback2 callback22, float f, LayoutBounds modifier, Composer composer, int i) {
        composer.startRestartGroup(-799216156);
        int i2 = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(callback2) ? 32 : 16) | (composer.changedInstance(callback22) ? 256 : 128) | (composer.changed(f) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 9363) != 9362)) {
            IsActive.container(modifier, null, null, "OnboardingPanel", ComposeUtils2.rememberComposableLambda(501478657, new PanelContent(state, f, callback2, callback22), composer), composer, 27654, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new PanelBlock(state, callback2, callback22, f, modifier, i);
        }
    }

    public static final void OnboardingScreen(OnboardingState state, CachedLoader cachedLoader, Callback2 callback2, Callback2 callback22, Composer composer, int i) {
        composer.startRestartGroup(975748879);
        int i2 = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(cachedLoader) ? 32 : 16) | (composer.changedInstance(callback2) ? 256 : 128) | (composer.changedInstance(callback22) ? 2048 : 1024);
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            FillModifier fillMaxSize = PaddingHelper.DEFAULT_SHAPE;
            LayoutBounds modifier = Delay2.background(fillMaxSize, ColorPalette.LIGHT, Delay2.RECTANGLE);
            MeasurePolicy measurePolicy = DividerComponent.boxMeasurePolicy(UiConstants.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentCompositionLocalMap currentCompositeLocals = composer.currentLocalScope();
            LayoutBounds rememberedModifier = ModifierUtils.rememberedModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(UiConstants.SET_LOCALS, composer, currentCompositeLocals);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, rememberedModifier);
            BeforeAfterPhotos(state, cachedLoader, composer, (i2 & 112) | ((i2 & 14) | 64));
            LayoutAlignment gradientAlignment = UiConstants.BOTTOM_CENTER;
            DividerComponent.Box(Delay2.brushBackground(PaddingHelper.fillMaxHeight(PaddingHelper.fillMaxWidth(AlignScope.INSTANCE.align(ModifierCompanion.INSTANCE, gradientAlignment), 1.0f), 0.5f), backgroundBrush, null, 6), composer, 0);
            WeakHashMap insetsCache = WindowInsetsCache.INSTANCES;
            IsActive.box(ModifierUtils.background(fillMaxSize, AppTheme.colors(composer).background), UiConstants.TOP_CENTER, false, ComposeUtils2.rememberComposableLambda(-618656333, new ConfirmButtonLambda(state, callback2, callback22, (byte) 3), composer), composer, 3120, 4);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ScreenBlock(state, cachedLoader, callback2, callback22, i, (byte) 3);
        }
    }

    public static final void BeforeAfterPhotos(OnboardingState state, CachedLoader cachedLoader, Composer composer, int i) {
        composer.startRestartGroup(-188056525);
        int i2 = (composer.changed(state) ? 4 : 2) | i | (composer.changedInstance(cachedLoader) ? 32 : 16);
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            FillModifier fillMaxSize = PaddingHelper.DEFAULT_SHAPE;
            MeasurePolicy measurePolicy = DividerComponent.boxMeasurePolicy(UiConstants.TOP_START, false);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentCompositionLocalMap currentCompositeLocals = composer.currentLocalScope();
            LayoutBounds rememberedModifier = ModifierUtils.rememberedModifier(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdater.set(UiConstants.SET_LOCALS, composer, currentCompositeLocals);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, rememberedModifier);
            OnboardingPhotos photos = state.photos;
            boolean revealed = state.revealed;
            int beforeIndex = photos.getBeforeIndex();
            String afterLabel = null;
            String beforeLabel;
            // only the photo currently shown gets a description
            if (revealed) {
                composer.startReplaceableGroup(1523943408);
                composer.end(false);
                beforeLabel = null;
            } else {
                composer.startReplaceableGroup(326254505);
                beforeLabel = StringResources.get(R.string.onboarding_before_photo_description, composer);
                composer.end(false);
            }
            PhotoLabel(beforeIndex, beforeLabel, fillMaxSize, composer, 384);
            int afterIndex = state.photos.getAfterIndex();
            if (revealed) {
                composer.startReplaceableGroup(326264808);
                afterLabel = StringResources.get(R.string.onboarding_after_photo_description, composer);
            } else {
                composer.startReplaceableGroup(1524337232);
            }
            composer.end(false);
            boolean stateChanged = (i2 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            SentinelType empty = ComposerCompanion.EMPTY;
            if (stateChanged || rememberedValue == empty) {
                rememberedValue = new SwitchTask(state, (byte) 27);
                composer.updateRememberedValue(rememberedValue);
            }
            Callback2 callback2 = (Callback2) rememberedValue;
            int alphaFlags = i2 & 112;
            boolean alphaChanged = alphaFlags == 32 || composer.changedInstance(cachedLoader);
            Object rememberedValue2 = composer.rememberedValue();
            if (alphaChanged || rememberedValue2 == empty) {
                rememberedValue2 = new OnboardingLoadRef(cachedLoader, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Callback2 callback22 = (Callback2) rememberedValue2;
            GestureConfig gestureConfig = OnboardingGestures.DEFAULT;
            LayoutBounds modifier = Extensions.drawBehind(fillMaxSize, new SwitchedLambda(callback2, callback22, (byte) 0));
            boolean alphaChanged2 = alphaFlags == 32 || composer.changedInstance(cachedLoader);
            Object rememberedValue3 = composer.rememberedValue();
            if (alphaChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new OnboardingLoadRef(cachedLoader, (byte) 1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Callback2 callback23 = (Callback2) rememberedValue3;
            boolean alphaChanged3 = alphaFlags == 32 || composer.changedInstance(cachedLoader);
            Object rememberedValue4 = composer.rememberedValue();
            if (alphaChanged3 || rememberedValue4 == empty) {
                rememberedValue4 = new OnboardingLoadRef(cachedLoader, (byte) 2);
                composer.updateRememberedValue(rememberedValue4);
            }
            Callback2 callback24 = (Callback2) rememberedValue4;
            PhotoLabel(afterIndex, afterLabel, Extensions.drawBehind(modifier, new SwitchedLambda(callback23, callback24, (byte) 1)), composer, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new PhotoBlock(state, cachedLoader, i, (byte) 17);
        }
    }

    public static final void OnboardingHost(ConfigLoader configLoader, int i, Transform2 transform2, Composer composer, int i2) {
        composer.startRestartGroup(321468527);
        int i3 = i2 | (composer.changedInstance(configLoader) ? 4 : 2) | (composer.changed(i) ? 32 : 16) | (composer.changedInstance(transform2) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            // find the step with the requested number; unknown numbers fall back by range
            Iterator iterator = OnboardingStep.ALL_STEPS.iterator();
            Object found;
            do {
                if (!iterator.hasNext()) {
                    found = null;
                    break;
                }
                found = iterator.next();
            } while (((OnboardingStep) found).number != i);
            OnboardingStep onboardingStep = (OnboardingStep) found;
            if (onboardingStep == null) {
                if (i < 1) {
                    onboardingStep = OnboardingStep.ENHANCE;
                } else {
                    onboardingStep = OnboardingStep.FIX_BLURRY;
                }
            }
            boolean stepChanged = composer.changed(onboardingStep.ordinal());
            boolean changed = ((i3 & 14) == 4 || composer.changedInstance(configLoader)) | stepChanged;
            Object rememberedValue = composer.rememberedValue();
            SentinelType empty = ComposerCompanion.EMPTY;
            if (changed || rememberedValue == empty) {
                rememberedValue = new StepArgsFactory(onboardingStep, configLoader, (byte) 17);
                composer.updateRememberedValue(rememberedValue);
            }
            Transform2 argsFactory = (Transform2) rememberedValue;
            StoreOwner viewModelStoreOwner = LocalStoreOwners.current(composer);
            if (viewModelStoreOwner == null) {
                Logger3.logError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ClassRef viewModelClass = Reflection.getKClass(OnboardingViewModel.class);
            ViewModelParams args = new ViewModelParams((byte) 0);
            args.set(Reflection.getKClass(OnboardingViewModel.class), argsFactory);
            OnboardingViewModel viewModel = (OnboardingViewModel) DoubleHelper.viewModel(viewModelClass, viewModelStoreOwner, null, args.build(), NodeUpdater.defaultExtras(viewModelStoreOwner), composer);
            OnboardingState value = (OnboardingState) IsActive.collectAsState(viewModel.uiState, composer).getValue();
            boolean changedInstance = composer.changedInstance(viewModel);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance || rememberedValue2 == empty) {
                RestoreRef restoreRef = new RestoreRef(0, viewModel, OnboardingViewModel.class, "onRestore", "onRestore()V", 0, (byte) 9);
                composer.updateRememberedValue(restoreRef);
                rememberedValue2 = restoreRef;
            }
            Callback2 onRestore = (Callback2) rememberedValue2;
            boolean callbackChanged = (i3 & 896) == 256;
            boolean changedInstance2 = composer.changedInstance(viewModel) | callbackChanged;
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue3 == empty) {
                rememberedValue3 = new StepChangeHandler(transform2, viewModel, (byte) 26);
                composer.updateRememberedValue(rememberedValue3);
            }
            AnimatedOnboardingPage(value, onRestore, Extensions.rememberCallback((Callback2) rememberedValue3, composer), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new HostBlock(configLoader, i, transform2, i2, (byte) 7);
        }
    }

    public static final void OnboardingText(OnboardingState state, LayoutBounds modifier, Composer composer, int i) {
        int i2;
        composer.startRestartGroup(-2128327624);
        if ((i & 6) == 0) {
            i2 = (((i & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            OnboardingStep step = state.step;
            boolean revealed = state.revealed;
            AnimSpec animSpec = ResourceUtils.tween(200, 2, EmptyHolder.DEFAULT);
            Coroutines.Clickable(revealed, modifier, animSpec, "onboardingText", ComposeUtils2.rememberComposableLambda(1643317721, new StepLambda(step, (byte) 3), composer), composer, (i2 & 112) | 27648, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new HostBlock(state, modifier, i, (byte) 6);
        }
    }

    public static final void StepIndicator(int i, int i2, Composer composer, LayoutBounds modifier) {
        composer.startRestartGroup(-1353005407);
        int i3 = (composer.changed(i) ? 4 : 2) | i2 | (composer.changed(modifier) ? 32 : 16);
        if (composer.shouldExecute(i3 & 1, (i3 & 19) != 18)) {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = i;
            int stepCount = OnboardingStep.STEP_COUNT;
            formatArgs[1] = stepCount;
            String description = StringResources.format(R.string.onboarding_step_indicator, formatArgs, composer);
            LayoutBounds modifier2 = PaddingHelper.fillMaxWidth(modifier, 1.0f);
            boolean changed = composer.changed(description);
            Object rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new ItemParserHolder(description, (byte) 4);
                composer.updateRememberedValue(rememberedValue);
            }
            Transform2 transform2 = (Transform2) rememberedValue;
            AtomicInteger atomicInteger = ToggleSelector.counter;
            LayoutBounds modifier3 = modifier2.onPositioned(new SemanticsCallback(transform2));
            RowMeasurePolicy rowMeasurePolicy = RowHelpers.rowMeasurePolicy(Extensions.ARRANGEMENT, UiConstants.CENTER_VERTICALLY, composer, 6);
            int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
            PersistentCompositionLocalMap currentCompositeLocals = composer.currentLocalScope();
            LayoutBounds rememberedModifier = ModifierUtils.rememberedModifier(composer, modifier3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactory.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiConstants.SET_MEASURE_POLICY, composer, rowMeasurePolicy);
            NodeUpdater.set(UiConstants.SET_LOCALS, composer, currentCompositeLocals);
            Integer keyHash = compositeKeyHash;
            NodeUpdater.set(UiConstants.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            NodeUpdater.updateNode(composer);
            NodeUpdater.set(UiConstants.SET_MODIFIER, composer, rememberedModifier);
            composer.startReplaceableGroup(-339244502);
            // one dot per step, the current step highlighted
            if (1 <= stepCount) {
                int i4 = 1;
                while (true) {
                    DividerComponent.Box(Delay2.background(PaddingHelper.size(ModifierUtils.padding(ModifierCompanion.INSTANCE, 4.0f), 12.0f), i4 == i ? ColorHelper.SELECTED_COLOR : containerColor, BoxScopeHelpers.circleShape), composer, 0);
                    if (i4 == stepCount) {
                        break;
                    }
                    i4++;
                }
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new IndicatorBlock(i, i2, modifier);
        }
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

// Composable body shared by several call sites; kind selects which one runs.
public final class ContentLambda implements SuspendAction {
    public final byte kind;
    public final Object content;
    public final Object items;
    public final Object text;
    public final Object handler;

    public ContentLambda(LayoutMode content, List items, String text, UnaryFunction handler) {
        this.kind = (byte) 4;
        this.content = content;
        this.items = items;
        this.text = text;
        this.handler = handler;
    }

    public ContentLambda(Object f1, Object f2, Object f3, Object f4, byte kind) {
        this.kind = kind;
        this.content = f1;
        this.items = f2;
        this.text = f3;
        this.handler = f4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte lb_kind = this.kind;
        NodeFactory nodeFactory = Providers.nodeFactory;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        SlotMarker empty = ComposerConstants.EMPTY;
        Unit unit = Unit.INSTANCE;

        switch (lb_kind) {
            case 0: {
                Modifier modifier = (Modifier) this.content;
                StateHolder state = (StateHolder) this.items;
                ComposableLambda body = (ComposableLambda) this.text;
                ScopedContent scopedContent = (ScopedContent) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new StateUpdateLambda(state, (byte) 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Modifier boxModifier = SlotMath.withHandler(modifier, (UnaryFunction) remembered);
                    MeasurePolicy policy = DividerComponent.measurePolicy(DensityConstants.topStart, true);
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionData localMap = composer.currentLocalMap();
                    Modifier materialized = PaddingValues.materialize(composer, boxModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(DensityConstants.setMeasurePolicy, composer, policy);
                    Updater.set(DensityConstants.setLocalMap, composer, localMap);
                    Integer keyHash = compositeKeyHash;
                    Updater.set(DensityConstants.setCompositeKeyHash, composer, keyHash);
                    Updater.finish(composer);
                    Updater.set(DensityConstants.setModifier, composer, materialized);
                    body.invoke(composer, Integer.valueOf(0));
                    Object action = composer.rememberedValue();
                    if (action == empty) {
                        action = new StateActionLambda(state, (byte) 1);
                        composer.updateRememberedValue(action);
                    }
                    scopedContent.render((NoArgFunction) action, composer, 6);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                MenuOption option = (MenuOption) this.content;
                TextStyles styles = (TextStyles) this.items;
                ContentScope scope = (ContentScope) this.text;
                Subtitle subtitle = (Subtitle) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    String title = Resources.getString(Labels.labelOf(option), composer);
                    TextStyle titleStyle = TextStyle.copy(styles.primary, FontWeights.medium, 0L, null, null, 0L, 0, 0L,
                            null, 16777214);
                    Object semanticsBlock = composer.rememberedValue();
                    if (semanticsBlock == empty) {
                        semanticsBlock = new SimpleLambda((byte) 22);
                        composer.updateRememberedValue(semanticsBlock);
                    }
                    Texts.text(title, titleStyle,
                            scope.align(Semantics.semantics(emptyModifier, false, (UnaryFunction) semanticsBlock), 2),
                            0L, 0, 0L, 2, composer, 1572864, 56);
                    if (subtitle != null) {
                        composer.startReplaceGroup(-1719691235);
                        Separators.dot(scope, 6.0F, 2.0F, composer, 432, 0);
                        Texts.text(Resources.getString(subtitle.text, composer),
                                TextStyle.copy(styles.secondary, FontWeights.normal, 0L, null, null, 0L, 0, 0L, null,
                                        16777214),
                                scope.align(emptyModifier, 2), 0L, 0, 0L, 3, composer, 1572864, 56);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1719220345);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                List indices = (List) this.content;
                ComposableLambda trailing = (ComposableLambda) this.text;
                ArrayList extra = (ArrayList) this.items;
                ComposableLambda itemContent = (ComposableLambda) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                Integer flags = 48;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.startReplaceGroup(1419256098);
                    for (Number number : (List<Number>) indices) {
                        itemContent.invoke(Integer.valueOf(number.intValue()), Boolean.FALSE, composer, flags);
                    }
                    composer.endGroup(false);
                    trailing.invoke(extra, Boolean.FALSE, composer, flags);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                PickerState state = (PickerState) this.content;
                PickerOptions options = (PickerOptions) this.items;
                PickerConfig config = (PickerConfig) this.text;
                NoArgFunction onDone = (NoArgFunction) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    PickerModel model = Pickers.modelOf(state);
                    boolean invalid = composer.changed(state) | composer.changedInstance(options)
                            | composer.changed(config) | composer.changed(onDone);
                    Object callback = composer.rememberedValue();
                    if (invalid || callback == empty) {
                        PickerLambda lambda = new PickerLambda(state, options, config, onDone, (byte) 3);
                        composer.updateRememberedValue(lambda);
                        callback = lambda;
                    }
                    Pickers.picker(model, (UnaryFunction) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                NodeSetter setModifier = DensityConstants.setModifier;
                NodeSetter setCompositeKeyHash = DensityConstants.setCompositeKeyHash;
                NodeSetter setLocalMap = DensityConstants.setLocalMap;
                NodeSetter setMeasurePolicy = DensityConstants.setMeasurePolicy;
                LayoutMode mode = (LayoutMode) this.content;
                List entries = (List) this.items;
                String selectedId = (String) this.text;
                UnaryFunction onSelect = (UnaryFunction) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Modifier columnModifier = ComposeUtils.decorate(PaddingHelper.fillMaxWidth(emptyModifier, 1.0F));
                    Layout2 columnPolicy = SpacerLayout.columnPolicy(Extensions.topArrangement, DensityConstants.start,
                            composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.compositeKeyHash);
                    CompositionData localMap = composer.currentLocalMap();
                    Modifier materialized = PaddingValues.materialize(composer, columnModifier);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setMeasurePolicy, composer, columnPolicy);
                    Updater.set(setLocalMap, composer, localMap);
                    Updater.set(setCompositeKeyHash, composer, compositeKeyHash);
                    Updater.finish(composer);
                    Updater.set(setModifier, composer, materialized);
                    if (mode == LayoutMode.Tile) {
                        composer.startReplaceGroup(854811209);
                        // Tiles are laid out in rows of two
                        for (List row : (ArrayList<List>) CollectionUtils.windowed((Iterable) entries, 2, 2)) {
                            float spacing = ProductCardComponents.itemSpacing;
                            RowPolicy rowPolicy = RowPolicies.rowPolicy(
                                    new BorderStroke(spacing, new BorderColor(false)), DensityConstants.top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
                            CompositionData rowLocalMap = composer.currentLocalMap();
                            Modifier rowModifier = PaddingValues.materialize(composer, emptyModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            Updater.set(setMeasurePolicy, composer, rowPolicy);
                            Updater.set(setLocalMap, composer, rowLocalMap);
                            Updater.set(setCompositeKeyHash, composer, rowKeyHash);
                            Updater.finish(composer);
                            Updater.set(setModifier, composer, rowModifier);
                            composer.startReplaceGroup(-1442691868);
                            for (ProductEntry entry : (List<ProductEntry>) row) {
                                boolean selected = Extensions.areEqual(entry.product.id, selectedId);
                                Modifier cellModifier = PaddingHelper2.weight(emptyModifier);
                                boolean invalid = composer.changed(onSelect) | composer.changedInstance(entry);
                                Object onClick = composer.rememberedValue();
                                if (invalid || onClick == empty) {
                                    onClick = new ProductClickLambda(onSelect, entry, (byte) 0);
                                    composer.updateRememberedValue(onClick);
                                }
                                ProductCardComponents.productCard(entry, selected, (NoArgFunction) onClick, cellModifier,
                                        mode, composer, 8, 0);
                            }
                            composer.endGroup(false);
                            // Fill the empty half of an incomplete row
                            if (row.size() == 1) {
                                composer.startReplaceGroup(-1442677823);
                                DividerComponent.placeholder(PaddingHelper2.weight(emptyModifier), composer, 0);
                            } else {
                                composer.startReplaceGroup(-1773316487);
                            }
                            composer.endGroup(false);
                            composer.endGroup(true);
                        }
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(855469246);
                        for (ProductEntry entry : (List<ProductEntry>) entries) {
                            boolean selected = Extensions.areEqual(entry.product.id, selectedId);
                            boolean invalid = composer.changed(onSelect) | composer.changedInstance(entry);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                onClick = new ProductClickLambda(onSelect, entry, (byte) 1);
                                composer.updateRememberedValue(onClick);
                            }
                            ProductCardComponents.productCard(entry, selected, (NoArgFunction) onClick, null, mode,
                                    composer, 8, 8);
                        }
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                String title = (String) this.content;
                IconSource icon = (IconSource) this.items;
                String body = (String) this.text;
                String extra = (String) this.handler;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    InfoCards.card(title, icon, body, extra, SlotMath.withMaxWidth(emptyModifier, 560.0F),
                            CardStyles.outlined, composer, 196608);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                SheetState state = (SheetState) this.content;
                NoArgFunction first = (NoArgFunction) this.items;
                UnaryFunction onChange = (UnaryFunction) this.text;
                NoArgFunction second = (NoArgFunction) this.handler;
                Composer composer = (Composer) p1;
                Sheets.sheet(state, first, onChange, second, composer, RecomposeFlags.updateChangedFlags(9));
                return unit;
            }
            default: {
                ToolbarState state = (ToolbarState) this.content;
                UnaryFunction onChange = (UnaryFunction) this.items;
                NoArgFunction first = (NoArgFunction) this.text;
                NoArgFunction second = (NoArgFunction) this.handler;
                Composer composer = (Composer) p1;
                Toolbars.toolbar(state, onChange, first, second, composer, RecomposeFlags.updateChangedFlags(1));
                return unit;
            }
        }
    }

    public ContentLambda(Object content, ContentFunction items, ContentFunction text, NoArgFunction handler, int flags,
            byte kind) {
        this.kind = kind;
        this.content = content;
        this.items = items;
        this.text = text;
        this.handler = handler;
    }

    public ContentLambda(List content, ComposableLambda text, ArrayList items, ComposableLambda handler) {
        this.kind = (byte) 2;
        this.content = content;
        this.text = text;
        this.items = items;
        this.handler = handler;
    }
}

package unnamed;

public final class InviteContentLambda implements ComposeLambda {
    public final byte kind;
    public final int index;
    public final Callback2 onInvite;

    public InviteContentLambda(byte b, int i, Callback2 callback2) {
        this.kind = b;
        this.index = i;
        this.onInvite = callback2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        switch (this.kind) {
            case 0: {
                ViewportConfig viewportConfig = (ViewportConfig) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                viewportConfig.getClass();
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composer.changed(viewportConfig) ? 4 : 2;
                }
                if (composer.shouldExecute(iIntValue & 1, (iIntValue & 19) != 18)) {
                    FillModifier fill = UiConductor.FILL;
                    LayoutBounds bounds = Modifiers.withPadding(Modifiers.withInsets(fill, InsetsSource.current(composer)), IsActive.contentPadding(viewportConfig), 8.0f);
                    BoxPolicy boxPolicy = BoxLayouts.policy(UiDefaults.BOX_ALIGNMENT, false);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap locals = composer.currentLocals();
                    LayoutBounds materialized = Modifiers.materialize(composer, bounds);
                    NodeCompanion.INSTANCE.getClass();
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setPolicy = UiDefaults.SET_POLICY;
                    NodeUpdates.set(setPolicy, composer, boxPolicy);
                    NodeSetter setLocals = UiDefaults.SET_LOCALS;
                    NodeUpdates.set(setLocals, composer, locals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = UiDefaults.SET_KEY_HASH;
                    NodeUpdates.set(setKeyHash, composer, boxedKeyHash);
                    NodeUpdates.updateKeyHash(composer);
                    NodeSetter setModifier = UiDefaults.SET_MODIFIER;
                    NodeUpdates.set(setModifier, composer, materialized);
                    boolean wide = viewportConfig.isWide();
                    int index = this.index;
                    Callback2 onInvite = this.onInvite;
                    if (wide) {
                        composer.startReplaceGroup(1454688755);
                        LayoutBounds rowBounds = UiConductor.limitWidth(0.0f, 1080.0f, 1, modifierCompanion).then(fill);
                        float gap = Spacing.gapFor(viewportConfig) * 2.0f;
                        RowPolicy rowPolicy = RowLayouts.policy(new SpacedArrangement(gap, new ArrangementAlignment(false)), UiDefaults.ROW_ALIGNMENT, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap rowLocals = composer.currentLocals();
                        LayoutBounds rowMaterialized = Modifiers.materialize(composer, rowBounds);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, rowPolicy);
                        NodeUpdates.set(setLocals, composer, rowLocals);
                        IntMath.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, rowMaterialized);
                        IsActive.section(UiConductor.fill(RowModifiers.weighted(modifierCompanion), 1.0f), null, null, "InviteOffer",
                                ComposableLambdas.remember(532134845, new InviteContentLambda((byte) 1, index, onInvite), composer), composer, 27648, 6);
                        IsActive.section(UiConductor.fill(RowModifiers.weighted(modifierCompanion), 1.0f), null, null, "InviteConditions", InviteSingletons.CONDITIONS, composer, 27648, 6);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1455564009);
                        IsActive.section(UiConductor.limitWidth(0.0f, 640.0f, 1, modifierCompanion).then(fill), null, UiDefaults.SECTION_ALIGNMENT, "Invite",
                                ComposableLambdas.remember(-173695326, new InviteContentLambda((byte) 2, index, onInvite), composer), composer, 28032, 2);
                        composer.endGroup(false);
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                BoxScope boxScope = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                boxScope.getClass();
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(boxScope) ? 4 : 2;
                }
                if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 19) == 18 ? false : true)) {
                    LayoutBounds bounds2 = UiConductor.fillAcross(modifierCompanion, 1.0f);
                    int i2 = iIntValue2 & 14;
                    InviteSections.offer(boxScope, this.index, this.onInvite, bounds2, composer, i2 | 3072);
                    IsActive.spacer(boxScope, 24.0f, 0.0f, composer, i2 | 48, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                boxScope2.getClass();
                if ((iIntValue3 & 6) == 0) {
                    iIntValue3 |= composer2.changed(boxScope2) ? 4 : 2;
                }
                if (composer2.shouldExecute(iIntValue3 & 1, (iIntValue3 & 19) != 18)) {
                    LayoutBounds bounds3 = UiConductor.fillAcross(modifierCompanion, 1.0f);
                    int i4 = iIntValue3 & 14;
                    InviteSections.offer(boxScope2, this.index, this.onInvite, bounds3, composer2, i4 | 3072);
                    int i5 = i4 | 48;
                    IsActive.spacer(boxScope2, 32.0f, 0.0f, composer2, i5, 2);
                    InviteSections.footer(boxScope2.align(BoxScope.constrain(boxScope2, bounds3, 3.0f, 120.0f, 0.0f, 4), 1), composer2, 0);
                    IsActive.spacer(boxScope2, 24.0f, 0.0f, composer2, i5, 2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

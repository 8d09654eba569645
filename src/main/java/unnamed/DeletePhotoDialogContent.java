/*
 * Builds the content of a photo-deletion confirmation dialog, with one class serving three roles
 * chosen by the type byte. Type 1 places a section keyed "DeleteConfirmDialog" with 20 padding,
 * and that section wraps a type-0 instance. Type 0 draws a title, a question and a row with Cancel
 * and Delete buttons wired to the two stored callbacks. Type 2, made by the first constructor,
 * hands the count, a save lambda and a viewport config to MediaUtils.display. Each invoke call
 * copies the fields into locals, checks the composer's change flags, and then either emits content
 * or skips the group.
 */
package unnamed;

import belrovo.photoenhancer.R;

public final class DeletePhotoDialogContent implements ContentLambda {
    /**
     * Holds the cancel callback for types 0 and 1, or the viewport config for type 2; each switch
     * branch casts it to match.
     */
    public final Object contentState;
    /**
     * Holds the delete callback for types 0 and 1, or the save lambda for type 2.
     */
    public final AnimationState resultCallback;
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the display path.
     */
    public final byte type;
    /**
     * Picks singular or plural wording, and is passed on unchanged to the inner type-0 instance
     * and to MediaUtils.display.
     */
    public final int photoCount;

    /**
     * Always yields type 2; the constructor taking a type byte is used for types 0 and 1.
     */
    public DeletePhotoDialogContent(ViewportConfig contentState, int photoCount, ComposableLambda2 resultCallback) {
        this.type = (byte) 2;
        this.contentState = contentState;
        this.photoCount = photoCount;
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String questionText;
        Unit unit = Unit.INSTANCE;
        AnimationState resultCallback = this.resultCallback;
        int photoCount = this.photoCount;
        Object contentState = this.contentState;
        byte type = this.type;
        Composer composer;
        switch (type) {
            case 0:
                Callback2 cancelCallback = (Callback2) contentState;
                Callback2 deleteCallback = (Callback2) resultCallback;
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                boxScope.getClass();
                // When neither bit 2 nor bit 4 is set, the flags carry no change information for
                // the scope, so the scope's own status is added: 4 when changed, 2 when not.
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(boxScope) ? 4 : 2;
                }
                // The body runs unless the composer may skip. For example, incoming flags 16 with
                // an unchanged scope become 18, and (18 & 19) == 18 passes false, which leaves
                // skipToGroupEnd free to reuse the earlier output.
                if (composer2.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // More than one photo selects the plural label; a count of 1, or of 0, selects
                    // the singular one.
                    int labelRes = photoCount > 1 ? R.string.nebula_delete_photos_label : R.string.nebula_delete_photo_label;
                    String stringRes = StringResources.getStringRes(labelRes, composer2);
                    TextStyleBuilder labelStyle = TextStyles.labelStyle;
                    long textColor = Colors.foreground;
                    // The title style is the label style recoloured to the foreground colour at 11
                    // sp.
                    TextStyleBuilder titleStyle = TextStyleBuilder.copy(labelStyle, textColor, TextUnits.sp(11), null, null, 0L, 0, 0L, null, 16777212);
                    TextComponent.text(stringRes, PaddingHelper.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0L, 0L, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, composer2, 48, 0, 130044);
                    // Keeps only the scope's change bits, so both spacers receive the same scope
                    // status as this call.
                    int scopeFlags = intValue & 14;
                    ComposeUtils2.VerticalSpacer(boxScope, 14.0f, 4.0f, composer2, scopeFlags | 432, 0);
                    // Each wording branch sits in its own replace group with a distinct key, so
                    // moving between 1 and other counts swaps the whole group instead of mixing
                    // slots.
                    if (photoCount == 1) {
                        composer2.startReplaceGroup(1376354);
                        questionText = StringResources.getStringRes(R.string.nebula_delete_photo_question_singular, composer2);
                        composer2.endGroup(false);
                    } else {
                        composer2.startReplaceGroup(1483645);
                        // Every count other than 1, including 0, uses the plural question filled
                        // with the count; for example, 3 gives the plural text with 3 inserted.
                        questionText = StringResources.getFormattedString(R.string.nebula_delete_photo_question_plural, new Object[]{photoCount}, composer2);
                        composer2.endGroup(false);
                    }
                    // The question uses the body style in the foreground colour at 78% alpha.
                    TextStyleBuilder questionStyle = TextStyleBuilder.copy(TextStyles.bodyStyle, Colors.withAlpha(0.78f, textColor), 0L, null, null, 0L, 0, 0L, null, 16777214);
                    long lineHeight = TextUnits.pack(11.0f, 4294967296L);
                    SelectorComponent.render(questionText, questionStyle, BoxScope.withPadding(boxScope, PaddingHelper.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 32.0f, 0.0f, 5), 0L, 3, lineHeight, 30, composer2, 1769472, 8);
                    ComposeUtils2.VerticalSpacer(boxScope, 18.0f, 6.0f, composer2, scopeFlags | 432, 0);
                    // Row with 10 units of spacing between its children and the shared vertical
                    // alignment.
                    MeasurePolicy measurePolicy = RowLayout.measurePolicy(new BorderStroke(10.0f, new BorderColor(false)), LayoutConstants.verticalAlignment, composer2, 6);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    LocalMap localMap = composer2.currentLocalMap();
                    Modifier modifier = PaddingValues.materialize(composer2, ModifierCompanion.INSTANCE);
                    UiNode.Companion.getClass();
                    // Opens a layout node for the row. A new node is created while inserting,
                    // otherwise the existing node is reused. The setters below then update its
                    // measure policy, locals, key hash and modifier before the buttons are emitted
                    // as its children.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(NodeFactories.LAYOUT);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(LayoutConstants.setMeasurePolicy, composer2, measurePolicy);
                    NodeUpdater.set(LayoutConstants.setLocalMap, composer2, localMap);
                    NodeUpdater.set(LayoutConstants.setKeyHash, composer2, Integer.valueOf(keyHash));
                    NodeUpdater.prepare(composer2);
                    NodeUpdater.set(LayoutConstants.setModifier, composer2, modifier);
                    // Both buttons take equal row weight; Cancel fires the first callback and
                    // Delete fires the second.
                    DialogButton.show(StringResources.getStringRes(R.string.cancel, composer2), cancelCallback, RowScopeModifiers.weighted(ModifierCompanion.INSTANCE), ButtonStyle.standard, null, null, true, false, false, composer2, 1572864, 432);
                    DialogButton.show(StringResources.getStringRes(R.string.nebula_delete_action, composer2), deleteCallback, RowScopeModifiers.weighted(ModifierCompanion.INSTANCE), ButtonStyle.standard, null, null, true, false, false, composer2, 1572864, 432);
                    // Closes the row node opened by startNode, after both buttons have been
                    // emitted.
                    composer2.endGroup(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 1:
                Callback2 cancelCallback2 = (Callback2) contentState;
                Callback2 deleteCallback2 = (Callback2) resultCallback;
                WeightScope scope = (WeightScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                scope.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer3.changed(scope) ? 4 : 2;
                }
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 19) != 18)) {
                    // Weight 1 without fill shares the scope's space. The inner content is a
                    // type-0 instance carrying the same count and callbacks, so both layers render
                    // a single dialog.
                    ComposeUtils2.PaywallSection(PaddingValues.padding(scope.weight(1.0f, false), 20.0f), null, null, "DeleteConfirmDialog", ComposableLambdas.remember(-1656368646, new DeletePhotoDialogContent((byte) 0, photoCount, cancelCallback2, deleteCallback2), composer3), composer3, 27648, 6);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                ViewportConfig viewportConfig = (ViewportConfig) contentState;
                ComposableLambda2 performSave = (ComposableLambda2) resultCallback;
                ComposerScope composerScope = (ComposerScope) obj;
                composer = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                composerScope.getClass();
                // Type 2 adds no scope-change bits; only bit 1 and the 17 mask decide. Flags of 16
                // give (16 & 17) == 16, so the call may be skipped.
                if (composer.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    MediaUtils.display(photoCount, 0, performSave, composer, viewportConfig);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Stores cancel in contentState and delete in resultCallback, the slots from which branches 0
     * and 1 read them back.
     */
    public DeletePhotoDialogContent(byte type, int photoCount, Callback2 cancelCallback, Callback2 deleteCallback) {
        this.type = type;
        this.photoCount = photoCount;
        this.contentState = cancelCallback;
        this.resultCallback = deleteCallback;
    }
}

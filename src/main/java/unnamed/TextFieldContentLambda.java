/*
 * Composable lambda with two modes chosen by constructor. Mode 0 emits a layout node built from
 * FieldContent and the composer's locals, then adds selection handles and, for a cursor, a cursor
 * handle, skipping the whole group when the composer allows it. Mode 1 forwards every captured
 * value to Permission.content with the recompose flags updated. The generic argN fields hold
 * different types per mode and are cast back in invoke.
 */
package unnamed;

public final class TextFieldContentLambda implements SuspendFunction2 {

    public final byte mode;
    /**
     * Field types differ by mode; invoke must cast each argN with the same mapping its constructor
     * used when assigning it.
     */
    public final Object arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8;
    public final boolean flag;
    public final int bits;

    public TextFieldContentLambda(
        SelectionManager selectionManager,
        PlayerState playerState,
        boolean z,
        FieldInput fieldInput,
        Scope scope,
        Transform2 function1,
        FieldTransformation fieldTransformation,
        FieldFocus fieldFocus,
        FieldOptions fieldOptions,
        EventDispatcher eventDispatcher,
        int i) {
        this.mode = 0;
        this.arg0 = selectionManager;
        this.arg1 = playerState;
        this.flag = z;
        this.arg2 = fieldInput;
        this.arg3 = scope;
        this.arg4 = function1;
        this.arg5 = fieldTransformation;
        this.arg6 = fieldFocus;
        this.arg7 = fieldOptions;
        this.arg8 = eventDispatcher;
        this.bits = i;
    }

    public TextFieldContentLambda(
        Permission permission,
        String str,
        SuspendFunction2 suspendFunction2,
        boolean z,
        TextStyling textStyling,
        SaveStep saveStep,
        SuspendFunction2 suspendFunction22,
        TextColors textColors,
        FieldShape fieldShape,
        ComposableLambda2 composableLambda2,
        int i) {
        this.mode = 1;
        this.arg0 = permission;
        this.arg1 = str;
        this.arg2 = suspendFunction2;
        this.flag = z;
        this.arg3 = textStyling;
        this.arg4 = saveStep;
        this.arg5 = suspendFunction22;
        this.arg6 = textColors;
        this.arg7 = fieldShape;
        this.arg8 = composableLambda2;
        this.bits = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Object object = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // Passes bit 0 of changed and whether its low two bits differ from 2; for example
                // changed 2 gives (0, false) and changed 3 gives (1, true). When shouldExecute is
                // false the group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    FieldContent content = new FieldContent((PlayerState) this.arg1, (SelectionManager) this.arg0, (FieldInput) this.arg2, (Scope) this.arg3,
                        (Transform2) this.arg4, (FieldTransformation) this.arg5, (FieldFocus) this.arg6, (FieldOptions) this.arg7, (EventDispatcher) this.arg8, this.bits);
                    // The compound key hash, current locals and the materialized modifier are
                    // attached to the node below.
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap owner = composer.currentLocals();
                    LayoutBounds bounds = PaddingValues.materialize(composer, ModifierCompanion.INSTANCE);
                    UiNode.COMPANION.getClass();
                    composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing one is reused.
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(DensityConstants.SPEC_SIXTEEN, composer, content);
                    NodeUpdater.set(DensityConstants.SPEC_FIFTEEN, composer, owner);
                    NodeUpdater.set(DensityConstants.SPEC_SEVENTEEN, composer, Integer.valueOf(hashCode));
                    // The modifier bounds are set only after finishSetup, unlike the other three
                    // properties.
                    NodeUpdater.finishSetup(composer);
                    NodeUpdater.set(DensityConstants.SPEC_FOURTEEN, composer, bounds);
                    composer.end(true);
                    PlayerState playerState = (PlayerState) this.arg1;
                    boolean z = this.flag;
                    // Handles show only when a handle state exists, the layout coordinates are
                    // present and attached, and flag is true; a detached layout hides them even
                    // with a selection.
                    boolean showHandles = playerState.getHandleState() != HandleState.None &&
                        playerState.getLayoutCoordinates() != null &&
                        playerState.getLayoutCoordinates().isAttached() &&
                        z;
                    EmojiHelper.selectionHandles((SelectionManager) this.arg0, showHandles, composer, 0);
                    if (playerState.getHandleState() != HandleState.Cursor || !z) {
                        // The two branches use different group keys so the composer tracks the
                        // cursor-handle and empty cases as separate groups.
                        composer.startReplaceGroup(-713433638);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-713510518);
                        EmojiHelper.cursorHandle((SelectionManager) this.arg0, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return object;
            default:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // bits | 1 sets the low bit before RecomposeFlags.update; bits 4 becomes 5 and
                // bits 5 stays 5.
                int changedFlags = RecomposeFlags.update(bits | 1);
                ((Permission) arg0).content((String) arg1, (SuspendFunction2) arg2, flag,
                    (TextStyling) arg3, (SaveStep) arg4, (SuspendFunction2) arg5, (TextColors) arg6, (FieldShape) arg7,
                    (ComposableLambda2) arg8, composer2, changedFlags);
                return object;
        }
    }
}

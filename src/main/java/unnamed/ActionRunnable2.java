/*
 * Packs a selector byte and up to four captured objects into one callback whose invoke runs a
 * different action per selector. The actions are bottom-sheet show/hide logic, shadow assignment,
 * share-and-track, a polygon commit in an image editor, content invocation under swapped composer
 * state, or an effect run. The first constructor fixes selector 5, which falls to the default
 * branch, and stores its arguments in the slots that branch casts back. The second constructor
 * accepts any selector, so callers must place objects in the order the chosen case expects, or
 * invoke fails with ClassCastException. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class ActionRunnable2 implements Callback2 {
    public final byte selector;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The slot order differs from the parameter order: onHidden goes to second and scope to third,
     * matching the casts in the default branch.
     */
    public ActionRunnable2(final SheetState sheetState, final CoroutineScope scope, final CachedLoader loader, final Callback2 onHidden) {
        this.selector = 5;
        this.first = sheetState;
        this.third = scope;
        this.fourth = loader;
        this.second = onHidden;
    }

    public ActionRunnable2(final Object o, final Object o2, final Object o3, final Object o4, final byte b) {
        this.selector = b;
        this.first = o;
        this.second = o2;
        this.third = o3;
        this.fourth = o4;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 to 4, including the 5 set by the first constructor, takes the
        // default branch.
        switch (this.selector) {
            default:
                final SheetState sheetState = (SheetState)this.first;
                final Callback2 callback2 = (Callback2)this.second;
                final CoroutineScope coroutineScope = (CoroutineScope)this.third;
                final CachedLoader cachedLoader = (CachedLoader)this.fourth;
                // Only when the sheet currently reads Expanded and a PartiallyExpanded anchor
                // exists do the loader task and the mode-0 sheet coroutine start, and onHidden is
                // not called. Otherwise a mode-1 sheet coroutine runs and onHidden is wrapped in a
                // CompletionCallback registered on its job.
                if (((SnapshotValue)sheetState.dragState.currentValue).getValue() == SheetPosition.Expanded && sheetState.dragState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    CoroutineLauncher.launch(coroutineScope, null, new SuspendTask3(cachedLoader, null, (byte)15), 3);
                    CoroutineLauncher.launch(coroutineScope, null, new ServiceCallCoroutine(sheetState, null, (byte)0), 3);
                    break;
                }
                CoroutineLauncher.launch(coroutineScope, null, new ServiceCallCoroutine(sheetState, null, (byte)1), 3).invokeOnCompletion(new CompletionCallback(callback2, (byte)2));
                break;
            case 4:
                final SheetState sheetState3 = (SheetState)this.first;
                final ShadowSpec expanded = (ShadowSpec)this.second;
                final ShadowSpec partial = (ShadowSpec)this.third;
                final ShadowSpec collapsed = (ShadowSpec)this.fourth;
                // Overwrites all three shadow fields of the sheet state in one call, with no
                // checks on the values passed.
                sheetState3.expandedShadow = expanded;
                sheetState3.partialShadow = partial;
                sheetState3.collapsedShadow = collapsed;
                break;
            case 3: {
                final ReferralViewModel viewModel = (ReferralViewModel)this.first;
                final Context context = (Context)this.second;
                final String text = (String)this.third;
                final String subject = (String)this.fourth;
                // The event is logged before sharing, so it is recorded even when share returns
                // false; the follow-up task in the view model's scope only starts when share
                // reports true.
                viewModel.eventTracker.logEvent("invite_friend_sent", EventParams.NONE);
                if (IntentUtils.share(context, text, subject)) {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(viewModel), null, new SuspendTask3(viewModel, null, (byte)11), 3);
                }
                break;
            }
            case 2:
                final EditorSelection current = (EditorSelection)this.first;
                final CanvasInfo canvas = (CanvasInfo)this.second;
                final ImageInfo image = (ImageInfo)this.third;
                final ImageEditorSession session = (ImageEditorSession)this.fourth;
                PathSelection selection;
                // Any selection that is not a PathSelection, including null, leaves selection null
                // and skips shape creation.
                if (current instanceof PathSelection) {
                    selection = (PathSelection)current;
                }
                else {
                    selection = null;
                }
                if (selection != null) {
                    final List points = selection.points;
                    // A polygon needs at least two points; with fewer, or when createPolygon
                    // returns null, no shape is added.
                    if (points.size() >= 2) {
                        final ShapeBuilder shapeBuilder = new ShapeBuilder(canvas.canvasSize(), image.imageSize());
                        final boolean closed = selection.closed;
                        final EditorShape shape = shapeBuilder.createPolygon(points, closed, false);
                        if (shape != null) {
                            session.addShape(shape);
                        }
                    }
                }
                // The UI state update through UiStateReducer.apply runs whether or not a shape was
                // added.
                session.updateState(new ActionDispatcher(1, UiStateReducer.INSTANCE, UiStateReducer.class, "apply", "apply(Lintechsolutions/photoenhancer/features/editor/state/EditorUiState;)Lintechsolutions/photoenhancer/features/editor/state/EditorUiState;", 0, (byte)17));
                break;
            case 1: {
                final ContentComposer composer = (ContentComposer)this.first;
                final ChangeBuffer changes = (ChangeBuffer)this.second;
                final TableReader reader = (TableReader)this.third;
                final ContentReference reference = (ContentReference)this.fourth;
                final ChangeWriter writer = composer.changeWriter;
                // The previous change buffer is captured before the try so the outermost finally
                // can put it back.
                final ChangeBuffer savedChanges = writer.changes;
                // Runs the content with the given changes and reader swapped in, restoring the previous state afterwards.
                try {
                    writer.changes = changes;
                    final TableReader savedReader = composer.reader;
                    final int[] savedOverrides = composer.countOverrides;
                    final IntKeyMap savedUpdates = composer.pendingUpdates;
                    // Clearing overrides and pending updates means the invoked content starts
                    // without them; the saved copies are restored in the finally below.
                    composer.countOverrides = null;
                    composer.pendingUpdates = null;
                    try {
                        composer.reader = reader;
                        final boolean savedImplicitStart = writer.implicitStart;
                        try {
                            // implicitStart is forced off only around the content call and
                            // restored in its own finally. Together with the outer finally blocks,
                            // an exception inside invokeContent still leaves writer and composer
                            // as they were.
                            writer.implicitStart = false;
                            composer.invokeContent(reference.content, reference.locals, reference.parameter, true);
                        } finally {
                            writer.implicitStart = savedImplicitStart;
                        }
                    } finally {
                        composer.reader = savedReader;
                        composer.countOverrides = savedOverrides;
                        composer.pendingUpdates = savedUpdates;
                    }
                } finally {
                    writer.changes = savedChanges;
                }
                break;
            }
            // Hands the remaining three slots to EffectRunner as callback, config and listener.
            case 0:
                ((EffectRunner)this.first).run((Callback2)this.second, (EffectConfig)this.third, (EffectListener)this.fourth);
                break;
        }
        return Unit.INSTANCE;
    }
}

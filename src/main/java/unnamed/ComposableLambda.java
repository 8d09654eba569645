/*
 * Composable two-argument function that renders one of three UI pieces from captured state,
 * callbacks, an enabled flag and a modifier; invoke receives the composer and the changed-flags
 * integer. Variant 0 renders an item list, variant 1 a panel in either its expanded or collapsed
 * form, and any other variant a section view, each casting the shared fields to the types its
 * renderer needs.
 */
package unnamed;

import java.util.List;

public final class ComposableLambda implements SuspendFunction2 {
    /**
     * Picks the branch in invoke: 0 for the item list, 1 for the panel, anything else for the
     * section; the PanelState constructor always sets 1.
     */
    public final byte variant;
    public final Object content;
    public final Object callback;
    public final boolean enabled;
    public final LayoutBounds modifier;
    public final Object state;

    /**
     * Panel constructor; the state is read again on each invoke, so its current expanded flag
     * decides which panel form is composed.
     */
    public ComposableLambda(PanelState panelState, Callback2 onContent, boolean z, LayoutBounds layoutBounds, ComposableContent composableContent) {
        this.variant = (byte) 1;
        this.state = panelState;
        this.content = onContent;
        this.enabled = z;
        this.modifier = layoutBounds;
        this.callback = composableContent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        boolean z = this.enabled;
        Object obj4 = this.callback;
        Object obj5 = this.content;
        Object obj6 = this.state;
        switch (b) {
            case 0: {
                List pictureContent = (List) obj6;
                Callback1 onItemClick = (Callback1) obj4;
                Callback2 trimmedContent = (Callback2) obj5;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only unboxed, which fails on null; the flags passed to
                // the renderer come from ChangedFlags.update(1) instead.
                int changedFlags = ChangedFlags.update(1);
                ItemLists.render(pictureContent, z, onItemClick, trimmedContent, this.modifier, composer, changedFlags);
                return unit;
            }
            case 1: {
                PanelState state = (PanelState) obj6;
                Callback2 content = (Callback2) obj5;
                ComposableContent navController = (ComposableContent) obj4;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                // The body runs unless the flags show nothing changed; when it is skipped,
                // skipToGroupEnd keeps the composer's groups aligned with the previous pass.
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    DataColumns.render(0, composer);
                    boolean expanded = state.expanded;
                    LayoutBounds modifier = this.modifier;
                    if (expanded) {
                        // Distinct replace-group keys for the two branches keep their remembered
                        // slots apart, so toggling expanded drops the other form's state rather
                        // than reusing it.
                        composer.startReplaceGroup(836317530);
                        ComposableContent panelContent = ComposeUtils2.rememberLambda(-307182326, new PanelContentLambda(state, modifier, navController), composer);
                        Panels.renderExpanded(content, z, state, panelContent, composer, 3072);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(836488402);
                        Panels.renderCollapsed(state, modifier, false, navController, composer, 384);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                SectionData section = (SectionData) obj6;
                SectionCallback sectionCallback = (SectionCallback) obj4;
                SectionHandler sectionHandler = (SectionHandler) obj5;
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).getClass();
                int changedFlags = ChangedFlags.update(1);
                SectionViews.render(section, z, sectionCallback, sectionHandler, this.modifier, composer, changedFlags);
                return unit;
            }
        }
    }

    public ComposableLambda(Object obj, boolean z, Object obj2, Object obj3, LayoutBounds layoutBounds, int i, byte b) {
        this.variant = b;
        this.state = obj;
        this.enabled = z;
        this.callback = obj2;
        this.content = obj3;
        this.modifier = layoutBounds;
    }
}

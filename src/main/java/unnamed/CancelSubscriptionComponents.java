/*
 * Builds the cancel-subscription screen in Compose by calling the composer directly.
 * CancelSubscriptionContent stacks a status bar spacer and a column holding a title bar with the
 * back callback and a weighted section. CancelSubscriptionButton builds a full-size screen whose
 * content lambda captures the current activity. CancelStepsList draws the given strings as text
 * inside a rounded, bordered, scrollable card. Each composable follows the same protocol: start a
 * restart group, derive dirty bits from argument changes, emit nodes or skip them, then end the
 * group and attach a restarter that carries the arguments.
 */
package unnamed;

import belrovo.photoenhancer.R;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CancelSubscriptionComponents {
    public static final int defaultStep;
    public static final long contentColor;

    static {
        defaultStep = 0;
        // Base color at 85% alpha, fixed once when the class initializes.
        contentColor = ColorHelper.withAlpha(0.85F, ColorHelper.baseColor);
    }

    public static final void CancelStepsList(ArrayList steps, TextStyleBuilder textStyle, LayoutBounds modifier, Composer composer, int changed) {
        composer.startRestartGroup(-973308212);
        // Each argument gets two bits: 4, 32 or 256 when the composer saw it change, and 2, 16 or
        // 128 when it did not, ORed over the caller's flags.
        int dirty = changed | (composer.changed(steps) ? 4 : 2) | (composer.changed(textStyle) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // Mask 0x93 keeps bit 0 and the "unchanged" bit of each argument, so the masked value
        // equals 146 only when all three arguments report unchanged and bit 0 is clear. If steps
        // changed, bit 1 is missing and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape shape = DpConverter.roundedCorners(24.0F);
            // The clip is applied before the background and the border, and all three use the same
            // 24-unit rounded shape, so the fill and the 1-unit outline follow the same corners.
            LayoutBounds cardModifier = Dispatch.border(Delay2.background(ComposeUtils2.clip(modifier, shape), AppColors.cardBackground, Delay2.rectangleShape), 1.0F, AppColors.cardBorder, shape);
            MeasurePolicy boxPolicy = DividerComponent.boxMeasurePolicy(DensityConstants.SPEC_FORTY, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            LayoutBounds materialized = PaddingValues.materialize(composer, cardModifier);
            NodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.layoutNode;
            // On first composition a new layout node is created. Later passes reuse the node
            // already in the slot table, so the setters below only update it.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy, composition locals, key hash and modifier are pushed onto the node
            // in this order; the column below repeats it with the same setters.
            NodeSetter setMeasurePolicy = DensityConstants.SPEC_SIXTEEN;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = DensityConstants.SPEC_FIFTEEN;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = DensityConstants.SPEC_SEVENTEEN;
            NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
            NodeUpdater.initKeyHash(composer);
            NodeSetter setModifier = DensityConstants.SPEC_FOURTEEN;
            NodeUpdater.set(setModifier, composer, materialized);
            LayoutBounds listModifier = PaddingValues.padding(ScrollModifiers.verticalScroll(Coroutines2.testTag(PaddingHelper.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), "list:cancel-steps"), ScrollModifiers.rememberScrollState(composer)), 20.0F);
            // Column children are spaced 8 units apart and aligned to the top.
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(8.0F, new ArrangementAlignment(false)), DensityConstants.TOP, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            LayoutBounds columnMaterialized = PaddingValues.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            KeyHashUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // A replace group wraps the loop, so a different number of steps replaces this part of
            // the slot table as a unit.
            composer.startReplaceGroup(-1035850894);
            Iterator iterator = steps.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to String, and a non-string element throws here. The shift
                // moves textStyle's change bits (0x70) into bits 22 to 24 of the flags passed to
                // the text call. An empty list leaves the column empty inside the card.
                TextWidgets.text((String) iterator.next(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0,
                        dirty << 18 & 0x1c00000, 131070);
            }
            // Closes, in reverse order of opening, the replace group, the column node and the box
            // node.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // A null scope means nothing can restart this group, so no restarter is attached.
            scope.updateBlock = new ComposableRestarter(steps, textStyle, modifier, changed, (byte) 2);
        }
    }

    public static final void CancelSubscriptionButton(LayoutBounds modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1871530112);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        // Here only one argument is tracked, so the body is skipped only when modifier reports
        // unchanged (bits 2) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The activity is read from a composition local and captured by the screen content
            // lambda.
            ActivityRef activity = (ActivityRef) composer.consume(LocalProviders.localActivity);
            IsActive.screen(modifier.then(PaddingHelper.fillMaxSize), null, null, "CancelSubscription", ComposeUtils2.composableLambda(704158749, new ScreenContentLambda(activity, (byte) 0), composer), composer, 27648, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestarter(modifier, changed, (byte) 0);
        }
    }

    public static final void CancelSubscriptionContent(Callback2 onBackClick, Composer composer, int changed) {
        // Throws at once if onBackClick is null.
        onBackClick.getClass();
        composer.startRestartGroup(1339000297);
        int dirty;
        // The composer is asked about onBackClick only when the caller left its two bits empty;
        // otherwise the caller's flags are trusted as they are.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onBackClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            FillModifier fillMaxSize = PaddingHelper.fillMaxSize;
            MeasurePolicy boxPolicy = DividerComponent.boxMeasurePolicy(DensityConstants.SPEC_FORTY, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            LayoutBounds materialized = PaddingValues.materialize(composer, fillMaxSize);
            NodeFactory.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeConstructors.layoutNode;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = DensityConstants.SPEC_SIXTEEN;
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = DensityConstants.SPEC_FIFTEEN;
            NodeUpdater.set(setLocals, composer, locals);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = DensityConstants.SPEC_SEVENTEEN;
            NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
            NodeUpdater.initKeyHash(composer);
            NodeSetter setModifier = DensityConstants.SPEC_FOURTEEN;
            NodeUpdater.set(setModifier, composer, materialized);
            // The spacer is the first child of the full-size box, ahead of the column.
            StatusBarSpacer.render(null, false, composer, 0, 3);
            ColumnPolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Extensions.arrangementTop, DensityConstants.TOP, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap columnLocals = composer.currentLocals();
            LayoutBounds columnMaterialized = PaddingValues.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            KeyHashUpdater.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            // Shifting by 3 moves onBackClick's bits (0xE) into the second-argument slot (0x70),
            // matching its position in titleBar.
            Toolbars.titleBar(PermissionUtilsKt.stringResource(R.string.cancel_subscription, composer), onBackClick, composer, dirty << 3 & 0x70);
            // Weight 1 with fill enabled lets this section take the height left under the title
            // bar.
            SectionHost.render(PaddingHelper.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F), null, ComposableSingletons.cancelContent, composer, 384, 2);
            // The two ends close the column node and then the box node.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestarter(onBackClick, changed);
        }
    }
}

/*
 * Renders confirm-flow content for one of four composable slots, with kind deciding which slot.
 * The state, continue and cancel callbacks are all supplied at construction and shared by every
 * branch. Each branch merges a changed bit for its first argument into the flags. The composer
 * then decides whether to run the branch or skip its group.
 */
package unnamed;

import belrovo.photoenhancer.R;

public final class ConfirmButtonLambda implements ComposeLambda {
    /**
     * The three-argument constructor fixes this at 0; the four-argument constructor accepts any
     * value, and anything above 2 selects the panel branch.
     */
    public final byte kind;
    public final ConfirmConfig state;
    public final Callback2 onContinue;
    public final Callback2 onCancel;

    public ConfirmButtonLambda(Callback2 onContinue, ConfirmConfig state, Callback2 onCancel) {
        this.kind = 0;
        this.onContinue = onContinue;
        this.state = state;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        byte k = this.kind;
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        Unit u = Unit.INSTANCE;
        Callback2 onCancel = this.onCancel;
        Callback2 onContinue = this.onContinue;
        ConfirmConfig state = this.state;
        // Overwritten from the third argument in every branch before use.
        int i = 2;
        switch (k) {
            case 0: {
                boolean b = (Boolean) p0;
                Composer composer = (Composer) p1;
                i = ((Integer) p2).intValue();
                // When neither bit of mask 6 is set, the composer's change check fills it in: 4 if
                // the first argument changed, 2 if not.
                if ((i & 6) == 0) {
                    i |= composer.changed(b) ? 4 : 2;
                }
                // For example, incoming flags 16 with an unchanged value give 18, so the second
                // argument is false; incoming 0 gives 2, and the branch runs.
                if (composer.shouldRun(1 & i, (i & 0x13) != 18)) {
                    // Each outcome opens its own group key, so switching between continue and
                    // cancel replaces the emitted group rather than reusing it.
                    if (b) {
                        composer.startGroup(910126972);
                        final ButtonStyle primary = ButtonStyle.TEXT;
                        // The continue label comes from a fixed string resource; the cancel branch
                        // instead uses the resource id held in the config.
                        final String stringResource = PermissionUtilsKt.stringResource(R.string.continue_text, composer);
                        final LayoutBounds mod = Coroutines2.testTag(PaddingHelper.padding(companion, 1.0f), "one_pager_primary_cta");
                        ConfirmButtons.ContinueButton(stringResource, onContinue, mod, primary, null, null, true, false, false, composer, 1573248, 432);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(910455200);
                        final ButtonColors colorDefault = ButtonColors.DEFAULT;
                        final String stringResource2 = PermissionUtilsKt.stringResource(state.labels.cancelLabelResId, composer);
                        final ButtonComponent empty_icon = Extensions.emptyIcon();
                        final LayoutBounds mod2 = Coroutines2.testTag(PaddingHelper.padding(companion, 1.0f), "one_pager_primary_cta");
                        ConfirmButtons.CancelButton(stringResource2, onCancel, mod2, colorDefault, null, empty_icon, composer, 384, 16);
                        composer.endGroup(false);
                    }
                }
                else {
                    composer.skipCurrentGroup();
                }
                return u;
            }
            case 1: {
                final BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                i = ((Integer) p2).intValue();
                boxScope.getClass();
                if ((i & 6) == 0) {
                    i |= (composer.changed(boxScope) ? 4 : 2);
                }
                if (composer.shouldRun(i & 0x1, (i & 0x13) != 18)) {
                    // Cases 1 and 2 do the same thing, passing only the low merged-flag bits (mask
                    // 0xE) on to the layout.
                    OnboardingKt.OnboardingLayout(boxScope, state, onContinue, onCancel, composer, i & 0xE);
                }
                else {
                    composer.skipCurrentGroup();
                }
                return u;
            }
            case 2: {
                final BoxScope boxScope = (BoxScope) p0;
                Composer composer = (Composer) p1;
                i = ((Integer) p2).intValue();
                boxScope.getClass();
                if ((i & 6) == 0) {
                    i |= (composer.changed(boxScope) ? 4 : 2);
                }
                if (composer.shouldRun(i & 0x1, (i & 0x13) != 18 ? true : false)) {
                    OnboardingKt.OnboardingLayout(boxScope, state, onContinue, onCancel, composer, i & 0xE);
                }
                else {
                    composer.skipCurrentGroup();
                }
                return u;
            }
            default: {
                PanelScope panelScope = (PanelScope) p0;
                Composer composer = (Composer) p1;
                i = ((Integer) p2).intValue();
                panelScope.getClass();
                if ((i & 6) == 0) {
                    i |= (composer.changed(panelScope) ? 4 : 2);
                }
                if (composer.shouldRun(i & 0x1, (i & 0x13) != 18 ? true : false)) {
                    // Shrinks the scope's scale factor to sixty percent, so a factor of 2.0
                    // becomes 1.2.
                    float f = panelScope.scaleFactor() * 0.6f;
                    final LayoutBounds mod3 = PaddingHelper.padding(PaddingHelper.paddingOf(companion, 1.0f), 0.9f);
                    OnboardingKt.OnboardingPanel(state, onContinue, onCancel, f, mod3, composer, 24576);
                }
                else {
                    composer.skipCurrentGroup();
                }
                return u;
            }
        }
    }

    public ConfirmButtonLambda(ConfirmConfig confirmConfig, Callback2 callback2, Callback2 callback22, byte b) {
        this.kind = b;
        this.state = confirmConfig;
        this.onContinue = callback2;
        this.onCancel = callback22;
    }
}

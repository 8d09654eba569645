/*
 * Compose pieces for an image enhancement screen: a preview, the image content area, a bottom bar,
 * a per-file progress value and an endless scanline animation. Each composable starts a restart
 * group with a fixed key and uses the changed flags to run or skip its body. It then stores a
 * restart block built from its arguments. Remembered values are made only when the slot still
 * holds the EMPTY sentinel, and are kept across recompositions. EnhanceImageContent reads
 * getProgress for its file and passes the value into its content lambda.
 */
package unnamed;

import java.io.File;

public abstract class EnhanceScreensKt {
    public static final long overlayColor = Coroutines.color(4279308561L);
    public static final float previewHeight;
    public static final float previewWidth;

    static {
        float f = 320;
        previewWidth = f;
        previewHeight = 720;
    }

    public static final void EnhanceScreenPreview(int i, Composer composer) {
        composer.startRestartGroup(111086908);
        // When shouldExecute declines, skipToGroupEnd reuses the previous output for the whole
        // group.
        if (composer.shouldExecute(i & 1, i != 0)) {
            FractionNode fractionNode = PaddingHelper.fillMaxSize;
            Object rememberedValue = composer.rememberedValue();
            // The ByteHolder is made on the first composition only, so every recomposition passes
            // the same instance on.
            if (rememberedValue == EmptyMarker.EMPTY) {
                rememberedValue = new ByteHolder((byte) 20);
                composer.updateRememberedValue(rememberedValue);
            }
            Dispatch.viewHost(54, (UnaryFunction) rememberedValue, composer, fractionNode);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block keeps the caller's flags i for when this scope is restarted.
            endRestartGroup.block = new ModifierLambda((byte) 4, i);
        }
    }

    public static final void EnhanceImageContent(File file, Callback2 callback2, LayoutBounds layoutBounds, ActionState actionState, boolean z, String str, float f, Composer composer, int i, int i2) {
        callback2.getClass();
        composer.startRestartGroup(-665429876);
        int flags;
        // Each parameter owns a three-bit slot in flags: file 0x6, callback2 0x30, layoutBounds
        // 0x180, then 0xc00, 0x6000, 0x30000 and 0x180000. A zero slot means the caller did not
        // say, so the composer is asked; for callback2 that gives 32 if changed and 16 if not.
        if ((i & 6) == 0) {
            flags = (composer.changedInstance(file) ? 4 : 2) | i;
        } else {
            flags = i;
        }
        if ((i & 0x30) == 0) {
            flags |= composer.changedInstance(callback2) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            flags |= composer.changed(layoutBounds) ? 256 : 128;
        }
        // i2 marks parameters left at their default: 8 for actionState and 16 for z. A defaulted
        // slot is filled as fixed, and its value is replaced by null or false below.
        int i3 = i2 & 8;
        ActionState currentActionState;
        if (i3 != 0) {
            flags |= 0xc00;
            currentActionState = actionState;
        } else if ((i & 0xc00) == 0) {
            currentActionState = actionState;
            flags |= composer.changed(actionState) ? 2048 : 1024;
        } else {
            currentActionState = actionState;
        }
        int i4 = i2 & 0x10;
        if (i4 != 0) {
            flags |= 0x6000;
        } else if ((i & 0x6000) == 0) {
            flags |= composer.changed(z) ? 16384 : 8192;
        }
        if ((0x30000 & i) == 0) {
            flags |= composer.changed(str) ? 131072 : 65536;
        }
        if ((0x180000 & i) == 0) {
            flags |= composer.changed(f) ? 1048576 : 524288;
        }
        // 599186 is 0x92492, which is the mask 0x92493 without bit 0. The masked flags equal it
        // only when every slot reads unchanged and bit 0 is clear; any other value runs the body.
        if (composer.shouldExecute(flags & 1, (0x92493 & flags) != 599186)) {
            if (i3 != 0) {
                currentActionState = null;
            }
            if (i4 != 0) {
                z = false;
            }
            // flags & 0xe passes on only the file's slot.
            Float progress = getProgress(file, composer, flags & 0xe);
            // The progress state starts at null, so 0.8 is shown until it holds a value.
            float f2 = progress != null ? progress.floatValue() : 0.8F;
            CornerShape cornerShape = CornerShapes.rounded(18.0F);
            BoxLayout.box(PaddingValues.padding(28.0F, 0.0F, 2, layoutBounds), Alignments.boxAlignment, false,
                    ComposeUtils2.composableLambda(257981026, new ImageContentLambda(f, f2, cornerShape, file, str, currentActionState, z, callback2), composer),
                    composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the resolved actionState and z along with the original i
            // and i2.
            endRestartGroup.block = new ImageContentRestart(file, callback2, layoutBounds, currentActionState, z, str, f, i, i2);
        }
    }

    public static final void EnhanceBottomBar(Callback2 callback2, Composer composer, int i) {
        composer.startRestartGroup(1042570571);
        // callback2's slot gets 4 when the instance changed and 2 otherwise. For i = 0, an
        // unchanged callback gives i1 = 2, so (i1 & 3) == 2 and the body may be skipped; a changed
        // callback gives 4, which forces a run.
        int i1 = (composer.changedInstance(callback2) ? 4 : 2) | i;
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            FractionNode fractionNode = PaddingHelper.fillMaxSize;
            Object rememberedValue = composer.rememberedValue();
            SentinelType sentinelType = EmptyMarker.EMPTY;
            if (rememberedValue == sentinelType) {
                rememberedValue = new ByteHolder((byte) 21);
                composer.updateRememberedValue(rememberedValue);
            }
            LayoutBounds modifier = ModifierExtensions.applyBlock(fractionNode, (UnaryFunction) rememberedValue);
            // i3 is 1 only when the callback's slot is 4, so the CallbackLambda is rebuilt for a
            // new callback and reused otherwise.
            int i3 = (i1 & 0xe) == 4 ? 1 : 0;
            Object rememberedValue2 = composer.rememberedValue();
            if (i3 != 0 || rememberedValue2 == sentinelType) {
                rememberedValue2 = new CallbackLambda(callback2, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            EmptyLayout.layout(composer, Extensions.withAction(modifier, (UnaryFunction) rememberedValue2));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new BottomBarLambda((byte) 2, i, callback2);
        }
    }

    /**
     * Returns what the per-file state holds, which starts at null. The FileStateJob launched for
     * the file is given that state.
     */
    public static final Float getProgress(File file, Composer composer, int i) {
        boolean changed = composer.changed(file);
        Object rememberedValue = composer.rememberedValue();
        SentinelType sentinelType = EmptyMarker.EMPTY;
        // A new file discards the old state, so progress starts again from null instead of showing
        // the previous file's value.
        if (changed || rememberedValue == sentinelType) {
            rememberedValue = androidx.compose.runtime.e.e(null);
            composer.updateRememberedValue(rememberedValue);
        }
        ValueHolder3 progressState = (MutableValueHolder) rememberedValue;
        boolean changed2 = composer.changedInstance(file) | composer.changed(progressState);
        Object rememberedValue2 = composer.rememberedValue();
        // The job is rebuilt when the file or the state object changes. launchedEffect is keyed on
        // the file, so a new file restarts the effect.
        if (changed2 || rememberedValue2 == sentinelType) {
            rememberedValue2 = new FileStateJob(file, progressState, null, (byte) 18);
            composer.updateRememberedValue(rememberedValue2);
        }
        ComposeUtils2.launchedEffect((SuspendFunction2) rememberedValue2, composer, file);
        return (Float) progressState.getValue();
    }

    /**
     * Goes from 0 to 1 and back with Reverse repeat, endlessly, for as long as the caller stays in
     * the composition.
     */
    public static final AnimatedFloatState getScanlineTransition(Composer composer) {
        return PaddingValues.animateFloat(PaddingValues.rememberTransition("scanline", composer, 0), 0.0F, 1.0F,
                ResourceUtils.infiniteRepeatable(ResourceUtils.tween(2000, 2, EmptyHolder.easing), RepeatMode.Reverse, 4),
                "scanlineT", composer, 29112, 0);
    }
}

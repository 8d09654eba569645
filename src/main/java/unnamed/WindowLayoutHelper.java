package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

public abstract class WindowLayoutHelper {
    public static final CubicCurve overlayColor = new CubicCurve(0.2f, 0.0f, 0.0f, 1.0f);

    public static final void WindowLayout(Modifier modifier, ViewportConfig windowLayout, ComposableLambda2 content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(506125192);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int dirtyWithLayout = dirty | 0x10;
        RestartScope scope;
        WindowLayoutRestarter restarter;
        ViewportConfig windowLayout2;
        if (composer.shouldExecute(dirtyWithLayout & 1, (dirtyWithLayout & 0x93) != 146)) {
            composer.startDefaults();
            int slotTable;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                slotTable = dirtyWithLayout & ~0x70;
                windowLayout2 = windowLayout;
            } else {
                if (modifierDefault != 0) {
                    modifier2 = ModifierCompanion.INSTANCE;
                }
                windowLayout2 = (ViewportConfig) composer.consume(LocalDensity.LOCAL);
                slotTable = dirtyWithLayout & ~0x70;
            }
            composer.endDefaults();
            if (isAnimationDisabled(composer)) {
                composer.startReplaceGroup(-1654381866);
                MeasurePolicy boxMeasurePolicy = DividerComponent.boxMeasurePolicy(DensityConstants.TOP_START, false);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalValues locals = composer.getCurrentLocals();
                Modifier materialized = PaddingValues.materializeModifier(composer, modifier2);
                UiNodeFactory.COMPANION.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(NodeConstructors.CONSTRUCTOR);
                } else {
                    composer.useNode();
                }
                Updater.set(DensityConstants.SPEC_SIXTEEN, composer, boxMeasurePolicy);
                Updater.set(DensityConstants.SPEC_FIFTEEN, composer, locals);
                Integer keyHash = hashCode;
                Updater.set(DensityConstants.SPEC_SEVENTEEN, composer, keyHash);
                Updater.updateKeyHash(composer);
                Updater.set(DensityConstants.SPEC_FOURTEEN, composer, materialized);
                content.invoke(windowLayout2, composer, Integer.valueOf(48));
                composer.endGroup(true);
                composer.endGroup(false);
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new WindowLayoutRestarter(modifier2, windowLayout2, content, changed, defaults, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-1654316518);
            composer.endGroup(false);
            Object startValue = composer.rememberedValue();
            EmptyValue empty = EmptyMarker.EMPTY;
            if (startValue == empty) {
                startValue = new ConstantLambda((byte) 2);
                composer.updateRememberedValue(startValue);
            }
            Transform2 startTransform = (Transform2) startValue;
            Object endValue = composer.rememberedValue();
            if (endValue == empty) {
                endValue = new ConstantLambda((byte) 3);
                composer.updateRememberedValue(endValue);
            }
            FlowUtilsKt.animatedLayout(windowLayout2, modifier2, startTransform, null, "windowLayout", (Transform2) endValue,
                    ComposeUtils2.composableLambda(-2032597921, new WindowLayoutContent(content, (byte) 0), composer), composer,
                    0x1b6180 | slotTable << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
            windowLayout2 = windowLayout;
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new WindowLayoutRestarter(modifier2, windowLayout2, content, changed, defaults, (byte) 1);
        scope.updateBlock = restarter;
    }

    // Animations count as disabled when the system animator duration scale is zero.
    public static final boolean isAnimationDisabled(Composer composer) {
        ContentResolver contentResolver = ((Context) composer.consume(AndroidLocals.LOCAL_CONTEXT)).getContentResolver();
        boolean changed = composer.changed(contentResolver);
        Object value = composer.rememberedValue();
        if (changed || value == EmptyMarker.EMPTY) {
            Object scale;
            try {
                scale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
            } catch (Throwable e) {
                scale = new Failure(e);
            }
            Float defaultScale = 1.0f;
            value = ((Number) (scale instanceof Failure ? defaultScale : scale)).floatValue() == 0.0f;
            composer.updateRememberedValue(value);
        }
        return (Boolean) value;
    }
}

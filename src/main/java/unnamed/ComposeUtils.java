/*
 * Groups unrelated static helpers: base-10 parsers for unsigned 64- and 32-bit values, three
 * composables (page indicator, page counter row, scaled tag layout), remember-based helpers that
 * tie flows and views to composition, reader utilities, integer layout arithmetic and a lazily
 * cached vector icon. Each composable computes change bits, runs its body or skips to the group
 * end, and then attaches a restart block holding its arguments. Static state is the cached icon
 * field here, plus the weak view-state cache used by getOrCreateViewState. The instance methods at
 * the end report that records are unsupported.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

public abstract class ComposeUtils {
    public static ImageVector privacyTipIcon;

    /**
     * Parses base-10 digits into an unsigned 64-bit value. It returns null for empty text, a lone
     * '+', a leading character below '0' other than '+', any later non-digit, or overflow. For
     * example "+12" skips the sign and accumulates 1 then 12, while "-5" and "+" return null.
     */
    public static final UnsignedLong parseULongOrNull(String str) {
        // Fails with NullPointerException on null input before any parsing starts.
        str.getClass();
        FlowUtilsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            char charAt = str.charAt(0);
            int i2 = 1;
            if (charAt < '0') {
                if (length == 1 || charAt != '+') {
                    return null;
                }
            } else {
                i2 = 0;
            }
            long j = 0;
            // The loop starts with this constant as its limit; the first time the running value
            // exceeds it, the limit from unsignedMaxDividedBy(10) replaces it and is checked at
            // once, and exceeding that second limit returns null.
            long unsignedMaxDividedBy = 512409557603043100L;
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), 10);
                if (digit < 0) {
                    return null;
                }
                if (LongMath.compareUnsigned(j, unsignedMaxDividedBy) > 0) {
                    if (unsignedMaxDividedBy == 512409557603043100L) {
                        unsignedMaxDividedBy = LongMath.unsignedMaxDividedBy(10L);
                        if (LongMath.compareUnsigned(j, unsignedMaxDividedBy) > 0) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                long j2 = j * 10;
                j = (digit & 4294967295L) + j2;
                // An unsigned sum smaller than the product means the add wrapped past 64 bits, so
                // the text is rejected.
                if (LongMath.compareUnsigned(j, j2) < 0) {
                    return null;
                }
                i2++;
            }
            return new UnsignedLong(j);
        }
        return null;
    }

    /**
     * The int argument is unused; the holder always gets zero insets and the given string.
     */
    public static TextStyleHolder createTextStyleHolder(int i, String str) {
        return new TextStyleHolder(new InsetsValues(0, 0, 0, 0), str);
    }

    /**
     * Bit 4 is set when i changed and bit 2 otherwise; the result is merged with the caller's bits
     * and a fixed mask before shouldExecute chooses between running the body and skipping to the
     * group end.
     */
    public static final void animatedPageIndicator(int i, LayoutBounds layoutBounds, int i2, float f, ComposableLambda2 composableLambda2, Composer composer, int i3) {
        composer.startRestartGroup(1892643383);
        int i4 = (composer.changed(i) ? 4 : 2) | i3 | 27648;
        if (composer.shouldExecute(i4 & 1, (i4 & 74899) != 74898)) {
            // The int state is remembered on the first composition and then kept across
            // recompositions; it is shared with the lambda built below.
            Object rememberedValue = composer.rememberedValue();
            SentinelType sentinelValue = ComposerSentinel.EMPTY;
            if (rememberedValue == sentinelValue) {
                rememberedValue = androidx.compose.runtime.e.b(-1);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableIntState mutableIntState = (MutableIntState) rememberedValue;
            // The lambda is rebuilt only when bit 4 marks i as changed or nothing was remembered
            // yet; otherwise the earlier one is reused even if i2 or the content changed.
            boolean z = (i4 & 14) == 4;
            Object rememberedValue2 = composer.rememberedValue();
            // Whenever the body runs, f becomes 120, and that value also goes to the lambda and to
            // the restart block; after a skip the caller's f is kept.
            f = 120.0f;
            if (z || rememberedValue2 == sentinelValue) {
                rememberedValue2 = new PageIndicatorLambda(i2, i, composableLambda2, 120.0f, mutableIntState);
                composer.updateRememberedValue(rememberedValue2);
            }
            ButtonComponent.draw(layoutBounds, (SuspendAction) rememberedValue2, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block is attached only when endRestartGroup returns a scope, and stores the
        // arguments needed to rerun this function.
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PageIndicatorLambda(i, layoutBounds, i2, f, composableLambda2, i3);
        }
    }

    /**
     * Lays out a full-width row with a back control, the text "(i+1) / i2" and a forward control.
     * For i = 0 and i2 = 3 the text reads "1 / 3", back is disabled because i > 0 fails, and
     * forward is enabled because 0 < 2.
     */
    public static final void pageCounterLayout(int i, int i2, Transform2 transform2, Composer composer, int i3) {
        int i4;
        composer.startRestartGroup(-489923784);
        if ((i3 & 6) == 0) {
            i4 = i3 | (composer.changed(i) ? 4 : 2);
        } else {
            i4 = i3;
        }
        if ((i3 & 48) == 0) {
            i4 |= composer.changed(i2) ? 32 : 16;
        }
        if (composer.shouldExecute(i4 & 1, (i4 & 147) != 146)) {
            LayoutBounds modifier = SizeModifiers.fill(ModifierCompanion.INSTANCE, 1.0f);
            SetPolicy rowPolicy = RowLayout.measurePolicy(Extensions.DEFAULT, DensityConstants.CENTER_HORIZONTALLY, composer, 54);
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            LayoutBounds applyTo = PaddingValues.applyTo(composer, modifier);
            Sentinels.SNAPSHOT.getClass();
            composer.startReplaceableGroup();
            // A layout node is created only while inserting; otherwise the existing node is kept
            // and the Updater.set calls below apply the row policy, composition locals, key hash
            // and modifier.
            if (composer.inserting) {
                composer.createNode(Appliers.NODE_FACTORY);
            } else {
                composer.endReplaceableGroup();
            }
            Updater.set(DensityConstants.SPEC_SIXTEEN, composer, rowPolicy);
            Updater.set(DensityConstants.SPEC_FIFTEEN, composer, currentCompositionLocalMap);
            Updater.set(DensityConstants.SPEC_SEVENTEEN, composer, Integer.valueOf(hashCode));
            Updater.end(composer);
            Updater.set(DensityConstants.SPEC_FOURTEEN, composer, applyTo);
            // Both actions are remembered keyed on the change bit of i only, so they are rebuilt
            // when i changes but not when transform2 alone changes.
            boolean z = (i4 & 14) == 4;
            Object rememberedValue = composer.rememberedValue();
            if (z || rememberedValue == ComposerSentinel.EMPTY) {
                rememberedValue = new IndexedAction(transform2, i, (byte) 5);
                composer.updateRememberedValue(rememberedValue);
            }
            Delay2.composeContent((Callback2) rememberedValue, null, i > 0, null, null, ComposeUtils2.composableLambda(535370870, new IndexedContent((byte) 1, i), composer), composer, 1572864, 58);
            TextKt.text(i + 1 + " / " + i2, TextStyleBuilder.create(((EffectItem) composer.consume(LocalsHolder.value)).bodyStyle, ColorHelper.LABEL_COLOR, 0L, null, null, 0L, 0, 0L, null, 16777214), null, 0L, 0, 0L, 0, composer, 0, 124);
            boolean z2 = (i4 & 14) == 4;
            Object rememberedValue2 = composer.rememberedValue();
            if (z2 || rememberedValue2 == ComposerSentinel.EMPTY) {
                rememberedValue2 = new IndexedAction(transform2, i, (byte) 4);
                composer.updateRememberedValue(rememberedValue2);
            }
            Delay2.composeContent((Callback2) rememberedValue2, null, i < i2 - 1, null, null, ComposeUtils2.composableLambda(1649259487, new RangeContent(i, i2), composer), composer, 1572864, 58);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RangeLambda(i, i2, transform2, i3);
        }
    }

    public static ConstantHolder createDefaultOptions() {
        OptionChecks.check();
        OptionChecks.check();
        ConstantHolder constantHolder = new ConstantHolder();
        constantHolder.option = FirstOption.INSTANCE;
        OptionChecks.check();
        constantHolder.option = SecondOption.INSTANCE;
        return constantHolder;
    }

    /**
     * Renders the tag list in a custom layout with a remembered spacing policy, scaling its
     * content by the current density and font scale.
     */
    public static final void tagsLayout(List list, LayoutBounds layoutBounds, int i, float f, float f2, Composer composer, int i2) {
        int i3;
        composer.startRestartGroup(-1638815480);
        if ((i2 & 6) == 0) {
            i3 = i2 | (((i2 & 8) == 0 ? composer.changedInstance(list) : composer.changedReference(list)) ? 4 : 2);
        } else {
            i3 = i2;
        }
        if ((i2 & 48) == 0) {
            i3 |= composer.changedInstance(layoutBounds) ? 32 : 16;
        }
        i3 |= 28032;
        if (composer.shouldExecute(i3 & 1, (i3 & 9363) != 9362)) {
            // With the bits forced just above, (i3 & 57344) is at least 24576, (i3 & 896) at least
            // 384 and (i3 & 7168) at least 3072, so none of the three tests can match and the (10,
            // 4) policy is built only when nothing is remembered yet.
            boolean z2 = ((57344 & i3) == 16384) | ((i3 & 896) == 256) | ((i3 & 7168) == 2048);
            Object rememberedValue = composer.rememberedValue();
            if (z2 || rememberedValue == ComposerSentinel.EMPTY) {
                rememberedValue = new SpacingPadding(10.0f, 4.0f);
                composer.updateRememberedValue(rememberedValue);
            }
            LayoutPolicy layoutPolicy = (LayoutPolicy) rememberedValue;
            int hashCode = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
            LayoutBounds applyTo = PaddingValues.applyTo(composer, layoutBounds);
            Sentinels.SNAPSHOT.getClass();
            composer.startReplaceableGroup();
            if (composer.inserting) {
                composer.createNode(Appliers.NODE_FACTORY);
            } else {
                composer.endReplaceableGroup();
            }
            Updater.set(DensityConstants.SPEC_SIXTEEN, composer, layoutPolicy);
            Updater.set(DensityConstants.SPEC_FIFTEEN, composer, currentCompositionLocalMap);
            Updater.set(DensityConstants.SPEC_SEVENTEEN, composer, Integer.valueOf(hashCode));
            Updater.end(composer);
            Updater.set(DensityConstants.SPEC_FOURTEEN, composer, applyTo);
            ViewportConfig viewportConfig = (ViewportConfig) composer.consume(LocalDensity.CURRENT);
            DpValue dpValue = new DpValue(viewportConfig.horizontal);
            DpValue dpValue2 = new DpValue(viewportConfig.vertical);
            Float fontScale = ((FontScaleProvider) composer.consume(FontLocals.FONT_SCALE)).getFontScale();
            DensityValues densityValues = new DensityValues(dpValue, dpValue2, fontScale);
            ComposableLambda2 content = ComposeUtils2.composableLambda(-740814694, new ListContent(list, (byte) 1), composer);
            ScaleComposables.render(ScaleMode.Uniform, densityValues, content, composer, 390, 0);
            composer.endGroup(true);
            // Once the body has run, the restart block replays 2, 10 and 4 rather than the
            // caller's i, f and f2; after a skip the caller's values are kept.
            i = 2;
            f = 10.0f;
            f2 = 4.0f;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TagsLambda(list, layoutBounds, i, f, f2, i2);
        }
    }

    /**
     * A non-null transform2 wins; otherwise null and CharSequence values are appended as they are,
     * a Character as one char and anything else through toString. A null obj with no transform
     * appends the text "null", as StringBuilder does for a null CharSequence.
     */
    public static void appendValue(StringBuilder sb, Object obj, Transform2 transform2) throws IOException {
        if (transform2 != null) {
            sb.append((CharSequence) transform2.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
        } else {
            sb.append((CharSequence) obj.toString());
        }
    }

    /**
     * Splits total width i among i2 items separated by gaps of i3. For 100, 3, 5 it yields (100 -
     * 10) / 3 = 30; for 5, 3, 5 the quotient is -1 and is clamped to 0. An i2 of zero throws
     * ArithmeticException.
     */
    public static final int computeItemWidth(int i, int i2, int i3) {
        int i4 = (i - ((i2 - 1) * i3)) / i2;
        if (i4 < 0) {
            return 0;
        }
        return i4;
    }

    /**
     * Remembers a suspend action over flow with the default holder, rebuilt when either reference
     * changes; a mutable flag seeded with initialValue on first composition only, so later
     * initialValue changes are ignored; and an observer joining the action to the flag, rebuilt
     * when the action changes. The effect is keyed on flow and the holder, the same flag is
     * returned on each recomposition, and the int parameters are unused.
     */
    public static final MutableFlag rememberStatefulValue(Flow flow, Object initialValue, Composer composer, int i, int i2) {
        ContextHolder holder = ContextHolder.DEFAULT;
        boolean changed = composer.changedReference(holder) | composer.changedReference(flow);
        Object rememberedValue = composer.rememberedValue();
        SentinelType sentinel = ComposerSentinel.EMPTY;
        if (changed || rememberedValue == sentinel) {
            rememberedValue = new SuspendTask5(holder, flow, null, (byte) 7);
            composer.updateRememberedValue(rememberedValue);
        }
        SuspendAction suspendAction = (SuspendAction) rememberedValue;
        Object rememberedValue2 = composer.rememberedValue();
        if (rememberedValue2 == sentinel) {
            rememberedValue2 = androidx.compose.runtime.e.e(initialValue);
            composer.updateRememberedValue(rememberedValue2);
        }
        MutableFlag flag = (MutableFlag) rememberedValue2;
        boolean changedInstance = composer.changedReference(suspendAction);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == sentinel) {
            rememberedValue3 = new FlowObserver(suspendAction, flag, null, (byte) 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        ComposeUtils2.effect(flow, holder, (SuspendAction) rememberedValue3, composer);
        return flag;
    }

    /**
     * The listener is rebuilt when the view state or the view changes, and is handed to a
     * disposable effect keyed on the state.
     */
    public static ViewState rememberComposeViewHolder(Composer composer) {
        View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
        ViewState viewStateForView = getOrCreateViewState(view);
        boolean changedInstance = composer.changedReference(viewStateForView) | composer.changedReference(view);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == ComposerSentinel.EMPTY) {
            rememberedValue = new ViewStateListener(viewStateForView, view, (byte) 1);
            composer.updateRememberedValue(rememberedValue);
        }
        ComposeUtils2.DisposableEffect(viewStateForView, (Transform2) rememberedValue, composer);
        return viewStateForView;
    }

    /**
     * Calls transform2 for each line, read lazily from the reader, which is closed on both paths:
     * after the last line on success, or through closeWithCause with the failure before that
     * failure is rethrown. Any throwable, checked ones included, leaves through sneakyThrow
     * undeclared.
     */
    public static final void forEachLine(BufferedReader bufferedReader, Transform2 transform2) {
        try {
            try {
                LineSequenceReader lines = new LineSequenceReader(bufferedReader, (byte) 0);
                for (Iterator iterator = new SequenceWrapper(lines).iterator(); iterator.hasNext();) {
                    Object line = iterator.next();
                    transform2.invoke(line);
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Delay2.closeWithCause(bufferedReader, th);
                }
            }
            bufferedReader.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns null below API 26, where AutofillId does not exist.
     */
    public static AutofillIdHolder createAutofillId(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = AutofillApi26.getAutofillId(view);
            return new AutofillIdHolder(id);
        }
        return null;
    }

    /**
     * The lookup and insert run under a lock on the shared cache, so concurrent callers for one
     * view get the same instance; WeakHashMap holds its keys weakly.
     */
    public static ViewState getOrCreateViewState(View view) {
        ViewState viewState;
        WeakHashMap map = ViewState.CACHE;
        synchronized (map) {
            Object value = map.get(view);
            if (value == null) {
                value = new ViewState(view);
                map.put(view, value);
            }
            viewState = (ViewState) value;
        }
        return viewState;
    }

    /**
     * Builds the outlined privacy-tip vector on the first call and caches it in privacyTipIcon;
     * later calls return that same instance.
     */
    public static final ImageVector getPrivacyTipIcon() {
        ImageVector build;
        ImageVector imageVector = privacyTipIcon;
        if (imageVector != null) {
            return imageVector;
        }
        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Outlined.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = DefaultColors.TINT;
        SolidColor solidColor = new SolidColor(ColorHelper.BLACK);
        PathBuilder pathBuilder = new PathBuilder((byte) 0);
        pathBuilder.moveTo(12.0f, 3.19f);
        pathBuilder.lineToRelative(7.0f, 3.11f);
        pathBuilder.horizontalLineTo(11.0f);
        pathBuilder.curveTo(0.0f, 4.52f, -2.98f, 8.69f, -7.0f, 9.93f);
        pathBuilder.curveToAbsolute(7.98f, 19.69f, 5.0f, 15.52f, 5.0f, 11.0f);
        pathBuilder.horizontalLineTo(6.3f);
        pathBuilder.lineTo(12.0f, 3.19f);
        pathBuilder.moveTo(12.0f, 1.0f);
        pathBuilder.lineTo(3.0f, 5.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.curveTo(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
        pathBuilder.curveTo(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
        pathBuilder.horizontalLineTo(5.0f);
        pathBuilder.lineTo(12.0f, 1.0f);
        pathBuilder.lineTo(12.0f, 1.0f);
        pathBuilder.close();
        pathBuilder.moveTo(11.0f, 7.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(2.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.horizontalLineTo(7.0f);
        pathBuilder.close();
        pathBuilder.moveTo(11.0f, 11.0f);
        pathBuilder.horizontalLineToRelative(2.0f);
        pathBuilder.verticalLineTo(6.0f);
        pathBuilder.horizontalLineToRelative(-2.0f);
        pathBuilder.horizontalLineTo(11.0f);
        pathBuilder.close();
        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColor);
        build = imageVectorBuilder.build();
        privacyTipIcon = build;
        return build;
    }

    /**
     * Any parent data other than SpacerData yields null, which valueOrZero below turns into 0.
     */
    public static final SpacerData getSpacerValue(Measurable measurable) {
        Object parentData = measurable.getParentData();
        if (parentData instanceof SpacerData) {
            return (SpacerData) parentData;
        }
        return null;
    }

    public static final float valueOrZero(SpacerData spacerData) {
        if (spacerData != null) {
            return spacerData.value;
        }
        return 0.0f;
    }

    /**
     * Runs transform2 on a fresh builder, then reads its settings. A builder delegate is installed
     * on the measurer and primaryIndex is ignored; without one the index comes from primaryIndex.
     * Whenever the measurer ends up with a delegate, including one it already had, the index is
     * instead resolved from that delegate and the result records it as its source.
     */
    public static final ConfigResult buildConfig(Transform2 transform2) {
        ConfigBuilder configBuilder = new ConfigBuilder();
        transform2.invoke(configBuilder);
        boolean z = configBuilder.required;
        boolean z2 = configBuilder.cached;
        SizedDelegate sizedDelegate = configBuilder.delegate;
        SizedMeasurer sizedMeasurer = configBuilder.sizedMeasurer;
        int i = -1;
        boolean z3 = configBuilder.enabled;
        boolean z4 = configBuilder.visible;
        if (sizedDelegate != null) {
            sizedMeasurer.delegate = sizedDelegate;
        } else {
            i = configBuilder.primaryIndex;
        }
        PageIndicatorLambda1 pageIndicatorLambda1 = (PageIndicatorLambda1) sizedMeasurer.delegate;
        if (pageIndicatorLambda1 != null) {
            ConfigResult configResult = new ConfigResult(z, z2, Rounding.toIndex(Measures.resolve(pageIndicatorLambda1)), z3, z4, sizedMeasurer.width, sizedMeasurer.height);
            configResult.source = pageIndicatorLambda1;
            return configResult;
        }
        return new ConfigResult(z, z2, i, z3, z4, sizedMeasurer.width, sizedMeasurer.height);
    }

    /**
     * Creates the node's observer on first use and stores it on the node so later calls reuse it;
     * the node must also be a ModifierObserverOwner or the cast throws. The callback is registered
     * under the fixed CALLBACK key.
     */
    public static final void observeSnapshotChanges(ModifierNode modifierNode, Callback2 callback2) {
        ModifierObserver viewModule = modifierNode.observer;
        if (viewModule == null) {
            viewModule = new ModifierObserver((ModifierObserverOwner) modifierNode);
            modifierNode.observer = viewModule;
        }
        SnapshotObserverHolder snapshotObserver = ((AndroidOwner) SlotMath.findOwner(modifierNode)).getSnapshotObserver();
        ObserverKey observerKey = ModifierObserver.CALLBACK;
        snapshotObserver.observer.observe(viewModule, observerKey, callback2);
    }

    /**
     * Shares the space left after gaps among the weights stored under key i3. With weights {1, 2,
     * 1}, i = 110 and gap i2 = 5, the space is 110 - 10 = 100 and the sizes are 25, 50 and 25.
     * Shares are floored, so {1, 1, 1} over 100 gives 33 each and one unit stays unassigned.
     */
    public static final int[] distributeSizes(LinkedHashMap linkedHashMap, int i, int i2, int i3) {
        int[] iArr = (int[]) MapUtils.getValue(i3, linkedHashMap);
        int length = i - ((iArr.length - 1) * i2);
        if (length < 0) {
            length = 0;
        }
        int sum2 = ArrayUtils.sum(iArr);
        // A total below 1 is raised to 1 so the division cannot fail; all-zero weights then give
        // all-zero sizes.
        if (sum2 < 1) {
            sum2 = 1;
        }
        int[] iArr2 = new int[iArr.length];
        for (int i4 = 0; i4 < iArr.length; i4++) {
            // The product is taken in long so a large weight times the space cannot overflow int
            // before dividing.
            iArr2[i4] = (int) (((long) iArr[i4] * length) / sum2);
        }
        return iArr2;
    }

    /**
     * Reads in 8192-char chunks until read reports end of stream; the reader is left open for the
     * caller.
     */
    public static final String readAllText(Reader reader) throws IOException {
        char[] cArr = new char[8192];
        StringWriter stringWriter = new StringWriter();
        for (int read = reader.read(cArr); read >= 0; read = reader.read(cArr)) {
            stringWriter.write(cArr, 0, read);
        }
        String stringWriter2 = stringWriter.toString();
        stringWriter2.getClass();
        return stringWriter2;
    }

    /**
     * Groups the items into consecutive chunks of i and records, per chunk, the largest minimum
     * intrinsic width at height i2. For 5 items and i = 2 there are 3 entries: items 0 and 1,
     * items 2 and 3, and item 4 alone. An empty list gives an empty array; i of zero throws
     * ArithmeticException.
     */
    public static final int[] computeColumnWidths(int i, int i2, List list) {
        int size = (list.size() + i - 1) / i;
        int[] iArr = new int[size];
        int i3 = 0;
        while (i3 < size) {
            int i4 = 0;
            for (int i5 = 0; i5 < i; i5++) {
                int i6 = (i3 * i) + i5;
                if (i6 < list.size()) {
                    i4 = Math.max(i4, ((Measurable) list.get(i6)).getMinIntrinsicWidth(i2));
                }
            }
            iArr[i3] = i4;
            i3++;
        }
        return iArr;
    }

    public static final LayoutBounds applyClipping(LayoutBounds layoutBounds) {
        return ToggleSelector.modifyAll(layoutBounds, false, new ClipLambda((byte) 26));
    }

    public static final SwitchingFlow createCoroutineFlow(Callback2 callback2) {
        CoroutineStep coroutineFlowFactory = new CoroutineStep(callback2, null, (byte) 2);
        return new SwitchingFlow(coroutineFlowFactory, (byte) 2);
    }

    /**
     * Same scheme as parseULongOrNull for 32-bit values, with both limits held as int constants;
     * null input fails at str.length() rather than through an explicit check.
     */
    public static final UnsignedInt parseUIntOrNull(String str) {
        FlowUtilsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            char charAt = str.charAt(0);
            int i2 = 1;
            if (charAt < '0') {
                if (length == 1 || charAt != '+') {
                    return null;
                }
            } else {
                i2 = 0;
            }
            int i3 = 0;
            int unsignedMaxDivideBy = 119304647;
            while (i2 < length) {
                int digit = Character.digit((int) str.charAt(i2), 10);
                if (digit < 0) {
                    return null;
                }
                if (LongMath.compareUnsignedInt(i3, unsignedMaxDivideBy) > 0) {
                    if (unsignedMaxDivideBy == 119304647) {
                        unsignedMaxDivideBy = 429496729;
                        if (LongMath.compareUnsignedInt(i3, 429496729) > 0) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                int i4 = i3 * 10;
                i3 = i4 + digit;
                // An unsigned sum below the product means the add wrapped past 32 bits.
                if (LongMath.compareUnsignedInt(i3, i4) < 0) {
                    return null;
                }
                i2++;
            }
            return new UnsignedInt(i3);
        }
        return null;
    }

    /**
     * isRecord always answers false, and the other three record methods throw, so callers must
     * check isRecord first and skip these when it is false.
     */
    public Method getRecordAccessor(Class cls, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public Constructor getCanonicalConstructor(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public String[] getRecordComponentNames(Class cls) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    public boolean isRecord(Class cls) {
        return false;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Three-argument lambda whose behaviour is picked by the type byte fixed at construction, with
 * input holding the captured object that each branch casts to its own type. Types 0, 2 and 4 emit
 * composable content: each checks the changed flags and either draws or skips through T(). Type 1
 * handles a selection request and returns whether it applied one. Type 5 measures a child and
 * returns a layout with one alignment line. Types 3, 6 and the default branch read remembered
 * objects from the composer with L(), store new ones with i0, and return a listener or a modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import belrovo.photoenhancer.R;

import java.io.File;
import java.util.Collections;
import java.util.Map;

public final class ComposeLambda2 implements ComposeLambda {
    /**
     * Selects the branch of invoke; any value other than 0 to 6 runs the default branch.
     */
    public final byte type;
    /**
     * Captured value for the chosen branch; its runtime type must match that branch's cast, or
     * invoke throws ClassCastException.
     */
    public final Object input;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (this.type) {
            // Type 0 draws the sale image under a gradient whose stops move with the captured
            // Float offset; arguments are the constraints receiver, the composer and the changed
            // flags.
            case 0: {
                Float contentOffset = (Float) ((ComposeLambda2) this).input;
                ConstraintsScope $receiver = (ConstraintsScope) arg1;
                b03 $composer = (b03) arg2;
                int $changed = (Integer) arg3;
                // When the two low bits hold nothing yet, they are filled from f on the receiver:
                // 4 when f returns true, 2 otherwise.
                if (($changed & 6) == 0) {
                    $changed |= $composer.f($receiver) ? 4 : 2;
                }
                // isVisible is false only when the bits under mask 0x13 equal 18; Q gets bit 0 and
                // isVisible, and a false answer sends the branch to T().
                boolean isVisible = ($changed & 0x13) != 18;
                if ($composer.Q($changed & 1, isVisible)) {
                    float maxWidthPx = g51.g($receiver.constraints);
                    Float fractionWidth = null;
                    // The offset becomes a fraction of the width only when the width is positive,
                    // which avoids dividing by zero; otherwise no fraction is used. Example:
                    // offset 90 with width 300 gives 0.3.
                    if (contentOffset != null) {
                        if (!(maxWidthPx > (float) 0)) {
                            contentOffset = null;
                        }
                        if (contentOffset != null) {
                            fractionWidth = contentOffset / maxWidthPx;
                        }
                    }
                    // fractionOffset is 0.45 minus the fraction, floored at 0: a fraction of 0.3
                    // gives 0.15, any fraction of 0.45 or more gives 0, and no fraction gives 0.
                    float fractionOffset = fractionWidth != null ? 0.45f - fractionWidth.floatValue() : 0.0f;
                    if (fractionOffset < 0.0f) {
                        fractionOffset = 0.0f;
                    }
                    // Each stop is its base (0.35, 0.45, 0.5) minus fractionOffset, floored at 0.
                    // With fractionOffset 0.15 the stops are 0.2, 0.3 and 0.35. With no offset
                    // they stay at their bases.
                    float fractionBlur = 0.35f - fractionOffset;
                    if (fractionBlur < 0.0f) {
                        fractionBlur = 0.0f;
                    }
                    float fractionBackground = 0.45f - fractionOffset;
                    if (fractionBackground < 0.0f) {
                        fractionBackground = 0.0f;
                    }
                    float fractionGradient = 0.5f - fractionOffset;
                    if (fractionGradient < 0.0f) {
                        fractionGradient = 0.0f;
                    }
                    // The image is drawn first, filling the whole size, so the full-size gradient
                    // background below is painted over it.
                    CanvasPainter painter$iv$iv = Delay2.loadPainter(R.drawable.sale_image, 0, $composer);
                    Coroutines2.image(painter$iv$iv, null, PaddingHelper.fillMaxSize(ModifierCompanion.INSTANCE, 1.0f), DensityConstants.ALIGNMENT, ContentScales.DEFAULT, 0.0f, $composer, 28088, 96);
                    FractionNode modifier$iv$iv = PaddingHelper.FILL_MAX_SIZE;
                    // Stops run transparent, then the overlay colour, then black; all three shift
                    // by the same amount and are floored at 0, so their positions never decrease.
                    AnalyticsProperty[] analyticsPropertyArr = new AnalyticsProperty[3];
                    Float valueOf = Float.valueOf(fractionBlur);
                    long j = ColorHelper.TRANSPARENT;
                    analyticsPropertyArr[0] = new AnalyticsProperty(valueOf, new ColorHelper(j));
                    Float valueOf2 = Float.valueOf(fractionBackground);
                    long j2 = NaValues.OVERLAY;
                    analyticsPropertyArr[1] = new AnalyticsProperty(valueOf2, new ColorHelper(j2));
                    Float valueOf3 = Float.valueOf(fractionGradient);
                    long j3 = ColorHelper.BLACK;
                    analyticsPropertyArr[2] = new AnalyticsProperty(valueOf3, new ColorHelper(j3));
                    DividerComponent.render(Delay2.background(modifier$iv$iv, SentinelType.gradient(analyticsPropertyArr, 0.0f, 0.0f, 14), null, 6), $composer, 0);
                } else {
                    $composer.T();
                }
                return nk7.a;
            }
            // Type 1 applies a selection request. Arguments are start, end and whether the request
            // came from an IME action; the result is a Boolean.
            case 1: {
                SelectionHandler this_$iv = (SelectionHandler) ((ComposeLambda2) this).input;
                int start = (Integer) arg1;
                int end = (Integer) arg2;
                boolean isFromImeAction = (Boolean) arg3;
                // Offsets from any source other than an IME action are mapped back to original
                // text positions through offsetMapping; IME offsets are used as given.
                if (!isFromImeAction) {
                    start = this_$iv.offsetMapping.toOriginal(start);
                }
                if (!isFromImeAction) {
                    end = this_$iv.offsetMapping.toOriginal(end);
                }
                boolean selectionChanged = true;
                // The result is false when the handler is disabled, when the range equals the
                // current selection, or when the range is out of bounds. It stays true only when
                // onValueChange is invoked.
                if (this_$iv.enabled) {
                    long selection = this_$iv.value.selection;
                    int zero = SelectionRange.ZERO;
                    // the selection is packed as start in the high 32 bits and end in the low 32 bits
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        int min = Math.min(start, end);
                        HandleState none = HandleState.None;
                        // Valid when both ends lie within 0 and the text length; start may exceed
                        // end because min and max are taken, so start 5, end 2 on ten characters
                        // passes.
                        if (min >= 0 && Math.max(start, end) <= this_$iv.value.text.content.length()) {
                            // A non-empty range that does not come from an IME action starts
                            // selection mode; an empty range or an IME request hides the cursor
                            // and clears the handle state instead.
                            if (!isFromImeAction && start != end) {
                                this_$iv.selectionManager.startSelection(true);
                            } else {
                                SelectionManager manager = this_$iv.selectionManager;
                                manager.setCursorVisible(false);
                                manager.setHandleState(none);
                            }
                            // The new value keeps the same text and carries the requested range
                            // packed by RangePacker.pack.
                            this_$iv.state.onValueChange.invoke(new TextValue(this_$iv.value.text, RangePacker.pack(start, end), null));
                        } else {
                            // An out-of-bounds request still hides the cursor and clears the
                            // handles, but sends no value change.
                            SelectionManager manager = this_$iv.selectionManager;
                            manager.setCursorVisible(false);
                            manager.setHandleState(none);
                            selectionChanged = false;
                        }
                    } else {
                        selectionChanged = false;
                    }
                } else {
                    selectionChanged = false;
                }
                return selectionChanged;
            }
            // Type 2 shows ProgressContent with the Float read from the captured state each time
            // it composes; the skip check uses mask 0x11 against 16.
            case 2: {
                StateValue $this$content = (MutableFlag) ((ComposeLambda2) this).input;
                ComposerScope $this$item$iv = (ComposerScope) arg1;
                b03 $composer2 = (b03) arg2;
                int $changed2 = (Integer) arg3;
                boolean isVisible = ($changed2 & 0x11) != 16;
                if ($composer2.Q($changed2 & 1, isVisible)) {
                    ProgressContent.show((Float) $this$content.getValue(), $composer2, 0);
                } else {
                    $composer2.T();
                }
                return nk7.a;
            }
            // Type 3 returns a PositionListener inside two groups opened with Z and closed by the
            // two q(false) calls. The listener is rebuilt only when f reports key1 changed or the
            // slot is still empty. source.getClass() throws NullPointerException if input is null.
            case 3: {
                ListenerSource source = (ListenerSource) ((ComposeLambda2) this).input;
                LayoutBounds onGloballyPositioned = (LayoutBounds) arg1;
                b03 $composer3 = (b03) arg2;
                $composer3.Z(-353972293);
                source.getClass();
                $composer3.Z(1257603829);
                ListenerKey key1 = ListenerKey.DEFAULT;
                $composer3.q(false);
                boolean invalid$iv = $composer3.f(key1);
                Object it$iv = $composer3.L();
                if (invalid$iv || it$iv == ComposeSentinels.EMPTY) {
                    it$iv = new PositionListener();
                    $composer3.i0(it$iv);
                }
                PositionListener listener = (PositionListener) it$iv;
                $composer3.q(false);
                return listener;
            }
            // Type 4 shows the captured File with the plain modifier, using the same 0x11 skip
            // check as type 2.
            case 4: {
                File file = (File) ((ComposeLambda2) this).input;
                ComposerScope $this$item = (ComposerScope) arg1;
                b03 $composer4 = (b03) arg2;
                int $changed3 = (Integer) arg3;
                boolean isVisible = ($changed3 & 0x11) != 16;
                if ($composer4.Q($changed3 & 1, isVisible)) {
                    CoroutineScopes2.showFile(file, ModifierCompanion.INSTANCE, $composer4, 48);
                } else {
                    $composer4.T();
                }
                return nk7.a;
            }
            // Type 5 is a layout step. p is the result of calling Q on arg2 with field a of the
            // g51 in arg3, and p.b and p.c serve as the width and height.
            case 5: {
                InputController inputUpdater = (InputController) ((ComposeLambda2) this).input;
                Resolver $this$layout = (Resolver) arg1;
                sd5 p = ((gc4) arg2).Q(((g51) arg3).a);
                // When DpValue.equal reports the two NaN values equal, the position is half of p.b
                // for Vertical orientation, else half of p.c: a 200 by 80 result in Vertical gives
                // 100. Otherwise NaN is converted to pixels.
                int dragPositionPx = DpValue.equal(Float.NaN, Float.NaN) ? inputUpdater.orientation == Axis.Vertical ? p.b / 2 : p.c / 2 : $this$layout.toPx(Float.NaN);
                int layoutWidth = p.b;
                int layoutHeight = p.c;
                // The drag position is the only alignment line, the layout takes p's exact size,
                // and PlaceAction with tag 4 places p.
                Map alignmentLines = Collections.singletonMap(AlignmentLineKey.DEFAULT, dragPositionPx);
                return $this$layout.resolve(layoutWidth, layoutHeight, alignmentLines, new PlaceAction(p, (byte) 4));
            }
            // Type 6 builds a zoom and magnifier modifier chain for the captured ZoomController
            // inside a group that q(false) closes before returning.
            case 6: {
                ZoomController core = (ZoomController) ((ComposeLambda2) this).input;
                LayoutBounds $this$composed = (LayoutBounds) arg1;
                b03 $composer5 = (b03) arg2;
                $composer5.Z(1948914167);
                Object it$iv2 = $composer5.L();
                // The size state starts as PackedSize(0) and is created only while the slot is
                // empty, so it survives later compositions.
                if (it$iv2 == ComposeSentinels.EMPTY) {
                    it$iv2 = androidx.compose.runtime.e.e(new PackedSize(0L));
                    $composer5.i0(it$iv2);
                }
                MutableFlag magnifierSize$delegate = (MutableFlag) it$iv2;
                // The position lambda is rebuilt when f reports core changed. The derived-value
                // producer below is rebuilt when its positionLambda input changes.
                boolean invalid$iv2 = $composer5.f(core);
                Object it$iv3 = $composer5.L();
                if (invalid$iv2 || it$iv3 == ComposeSentinels.EMPTY) {
                    it$iv3 = new ModifierLambda(core, magnifierSize$delegate, (byte) 13);
                    $composer5.i0(it$iv3);
                }
                ComposeLambda positionLambda = (ComposeLambda) it$iv3;
                boolean invalid$iv3 = $composer5.f(positionLambda);
                Object it$iv4 = $composer5.L();
                if (invalid$iv3 || it$iv4 == ComposeSentinels.EMPTY) {
                    it$iv4 = new DerivedLambda(positionLambda, (byte) 2);
                    $composer5.i0(it$iv4);
                }
                // derivedPosition is built by e.f from the producer. The scale LazyValue over it
                // is stored only while its slot is empty, so a later change of core does not
                // replace it.
                MutableFlag derivedPosition = androidx.compose.runtime.e.f((Producer) it$iv4, $composer5);
                Object it$iv5 = $composer5.L();
                if (it$iv5 == ComposeSentinels.EMPTY) {
                    DerivedLambda scaleLambda = new DerivedLambda(derivedPosition, (byte) 1);
                    LazyValue scaleValue = new LazyValue(scaleLambda);
                    $composer5.i0(scaleValue);
                    it$iv5 = scaleValue;
                }
                LazyValue zoomAnimationScale$delegate = (LazyValue) it$iv5;
                Object it$iv6 = $composer5.L();
                if (it$iv6 == ComposeSentinels.EMPTY) {
                    it$iv6 = new SizeLambda(magnifierSize$delegate, (byte) 8);
                    $composer5.i0(it$iv6);
                }
                // Each step wraps the previous modifier: size tracking writes the size state, then
                // pointer input keyed on core, then scaling by the lazy scale, then the magnifier.
                LayoutBounds this_$iv = CoroutineScopes2.onSized($this$composed, (Transform2) it$iv6);
                boolean invalid$iv4 = $composer5.f(core);
                Object it$iv7 = $composer5.L();
                if (invalid$iv4 || it$iv7 == ComposeSentinels.EMPTY) {
                    it$iv7 = new PointerHandler(core, (byte) 5);
                    $composer5.i0(it$iv7);
                }
                LayoutBounds this_$iv2 = PointerInputs.pointerInput(this_$iv, core, (PointerInputEventHandler) it$iv7);
                boolean invalid$iv5 = $composer5.f(core);
                Object it$iv8 = $composer5.L();
                if (invalid$iv5 || it$iv8 == ComposeSentinels.EMPTY) {
                    it$iv8 = new ZoomLambda(core, (byte) 0);
                    $composer5.i0(it$iv8);
                }
                LayoutBounds this_$iv3 = ModifierUtils.withScale(this_$iv2, zoomAnimationScale$delegate, (Transform2) it$iv8);
                boolean invalid$iv6 = $composer5.f(core);
                Object it$iv9 = $composer5.L();
                if (invalid$iv6 || it$iv9 == ComposeSentinels.EMPTY) {
                    it$iv9 = new MultiActionLambda(core, magnifierSize$delegate, (byte) 14);
                    $composer5.i0(it$iv9);
                }
                LayoutBounds result = Coroutines2.magnifier(this_$iv3, (Transform2) it$iv9);
                $composer5.q(false);
                return result;
            }
            // The default branch builds the selection magnifier modifier for the captured
            // SelectionManager inside a group that q(false) closes.
            default: {
                SelectionManager this_$iv4 = (SelectionManager) ((ComposeLambda2) this).input;
                LayoutBounds $this$composed2 = (LayoutBounds) arg1;
                b03 $composer6 = (b03) arg2;
                $composer6.Z(1980580247);
                // Density comes from the composition locals. The position lambda is rebuilt when f
                // reports the density changed, and the anchor lambda when h reports the manager
                // changed.
                DensityInfo density = (DensityInfo) $composer6.j(Locals.DENSITY);
                Object it$iv10 = $composer6.L();
                if (it$iv10 == ComposeSentinels.EMPTY) {
                    it$iv10 = androidx.compose.runtime.e.e(new PackedSize(0L));
                    $composer6.i0(it$iv10);
                }
                MutableFlag magnifierSize$delegate2 = (MutableFlag) it$iv10;
                boolean invalid$iv7 = $composer6.h(this_$iv4);
                Object it$iv11 = $composer6.L();
                if (invalid$iv7 || it$iv11 == ComposeSentinels.EMPTY) {
                    it$iv11 = new AnchorLambda(this_$iv4, magnifierSize$delegate2, (byte) 9);
                    $composer6.i0(it$iv11);
                }
                Callback2 anchor = (Callback2) it$iv11;
                boolean invalid$iv8 = $composer6.f(density);
                Object it$iv12 = $composer6.L();
                if (invalid$iv8 || it$iv12 == ComposeSentinels.EMPTY) {
                    it$iv12 = new MagnifierFactoryLambda(density, magnifierSize$delegate2, (byte) 0);
                    $composer6.i0(it$iv12);
                }
                Transform2 calculateMagnifierPosition = (Transform2) it$iv12;
                MagnifierStyle style = MagnifierDefaults.DEFAULT_STYLE;
                // The result wraps the receiver through dg.o with a ModifierLambda that pairs the
                // anchor and the position lambda.
                LayoutBounds result2 = dg.o($this$composed2, new ModifierLambda(anchor, calculateMagnifierPosition, (byte) 10));
                $composer6.q(false);
                return result2;
            }
        }
    }

    /**
     * General constructor: type picks the branch of invoke, and input must suit it.
     */
    public ComposeLambda2(Object input, byte type) {
        this.type = type;
        this.input = input;
    }

    /**
     * Fixes type 3 and stores source as the input.
     */
    public ComposeLambda2(ListenerSource source, ListenerOptions options) {
        this.type = 3;
        this.input = source;
    }
}

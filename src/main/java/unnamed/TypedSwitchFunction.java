/*
 * Packs many small one-argument functions into one class; the byte `kind` set at construction
 * picks the branch that invoke runs. Most branches cast the argument and then either do nothing or
 * make one property or helper call, returning VoidResult.INSTANCE. Kinds 24 to 26 are transitions
 * over an EditHistory of past, current and future lists; each returns a changed copy or the input
 * unchanged.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class TypedSwitchFunction implements Transform2 {
    public final byte kind;

    /**
     * Ignores the flag and always builds kind 4, the map-entry formatter.
     */
    public TypedSwitchFunction(boolean flag) {
        this.kind = 4;
    }

    @Override
    public final Object invoke(Object p0) {
        byte b = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        // Each cast throws ClassCastException when the argument has the wrong type, so even
        // branches that only cast still check their input. Kinds above 28 all run the default
        // branch.
        switch (b) {
            case 0:
                PropertyReceiver $this$expanded = (PropertyReceiver) p0;
                return unit;
            case 1:
                PropertyReceiver $this$expanded2 = (PropertyReceiver) p0;
                return unit;
            case 2:
                ((Float) p0).floatValue();
                // Ignores the input value and always yields 1.0.
                return Float.valueOf(1.0f);
            case 3:
                AnimationState this_$this$expCustomFillMenuAnimation = (AnimationState) p0;
                this_$this$expCustomFillMenuAnimation.getClass();
                return this_$this$expCustomFillMenuAnimation.value;
            case 4:
                Map.Entry it = (Map.Entry) p0;
                // Formats an entry as a JSON-style member: key a yields "a": followed by the
                // value's string form.
                return "\"" + (String) it.getKey() + "\": " + ((JsonItem) it.getValue());
            case 5:
                DetectorScope $this$SubloopDetector_u2du7b765fd5a6 = (DetectorScope) p0;
                return Boolean.TRUE;
            case 6:
                return MathUtil.evaluate((MathInput) p0);
            case 7:
                PropertyReceiver $this$semantics$iv = (PropertyReceiver) p0;
                PropertyRef[] propertyRefs = PropertyHelpers.properties;
                // Marks the receiver by setting PRIMARY_MARKER to the unit value; kind 9 does the
                // same with SECONDARY_MARKER.
                $this$semantics$iv.set(PropertyKeys.PRIMARY_MARKER, unit);
                return unit;
            case 8:
                ((Long) p0).longValue();
                return unit;
            case 9:
                PropertyReceiver $this$expanded3 = (PropertyReceiver) p0;
                PropertyRef[] propertyRefs2 = PropertyHelpers.properties;
                $this$expanded3.set(PropertyKeys.SECONDARY_MARKER, unit);
                return unit;
            case 10:
                ((Long) p0).longValue();
                return unit;
            case 11:
                CollectorScope $this$collectInternal = (CollectorScope) p0;
                return unit;
            case 12:
                HostView $this$use = (HostView) p0;
                Handler handler = $this$use.getHandler();
                ViewOwner owner = $this$use.owner;
                // Posts an OwnerRunnable for the view's owner to the view's handler, so the work
                // runs later rather than during this call.
                handler.post(new OwnerRunnable(owner, (byte) 2));
                return unit;
            case 13:
                PropertyReceiver $this$expanded4 = (PropertyReceiver) p0;
                return unit;
            case 14:
                CollectorScope $this$collectInternal2 = (CollectorScope) p0;
                return unit;
            case 15:
                View view = (View) p0;
                return unit;
            case 16:
                MeasurementContext $this$measureMeasurable = (MeasurementContext) p0;
                return unit;
            case 17:
                ((Invokable) p0).invoke();
                return unit;
            case 18:
                PropertyHelpers.applyValue((PropertyReceiver) p0, 0);
                return unit;
            case 19:
                PropertyReceiver $this$expanded5 = (PropertyReceiver) p0;
                $this$expanded5.getClass();
                PropertyHelpers.applyDefault($this$expanded5);
                return unit;
            case 20:
                ((Integer) p0).intValue();
                return unit;
            case 21:
                ((Long) p0).longValue();
                return unit;
            case 22:
                PropertyReceiver $this$expanded6 = (PropertyReceiver) p0;
                $this$expanded6.getClass();
                PropertyHelpers.applyDefault($this$expanded6);
                return unit;
            case 23:
                PropertyReceiver $this$expanded7 = (PropertyReceiver) p0;
                $this$expanded7.getClass();
                PropertyHelpers.applyDefault($this$expanded7);
                return unit;
            case 24:
                // Example: past [a], current b, future [c, d] gives past [a, b], current c, future
                // [d]. An empty future returns the input unchanged.
                EditHistory this_$this$updateOldOptional = (EditHistory) p0;
                this_$this$updateOldOptional.getClass();
                List future = this_$this$updateOldOptional.future;
                List left = future.isEmpty() ? null : (List) future.get(0);
                if (left != null) {
                    List e = new ArrayList(future.subList(1, future.size()));
                    Collection past = (Collection) this_$this$updateOldOptional.past;
                    // Redo: the first future entry becomes current, the old current is appended to
                    // past, and future drops its first entry.
                    this_$this$updateOldOptional = EditHistory.copy(this_$this$updateOldOptional, left, ListUtils.plus((Iterable) past, (Collection) Dispatch.listOf(this_$this$updateOldOptional.current)), e, 0, false, null, 120);
                }
                return this_$this$updateOldOptional;
            case 25:
                // Undo: the last past entry becomes current, the old current goes to the front of
                // future, and past drops its last entry. Past [a, b], current c, future [d] gives
                // past [a], current b, future [c, d]. An empty past returns the input unchanged.
                EditHistory this_$this$updateCOptional = (EditHistory) p0;
                this_$this$updateCOptional.getClass();
                List past2 = this_$this$updateCOptional.past;
                List left2 = (List) ListUtils.lastOrNull(past2);
                if (left2 != null) {
                    List e2 = ListUtils.withoutLast(past2);
                    Collection future2 = (Collection) this_$this$updateCOptional.future;
                    this_$this$updateCOptional = EditHistory.copy(this_$this$updateCOptional, left2, e2, ListUtils.plus((Iterable) Dispatch.listOf(this_$this$updateCOptional.current), future2), 0, false, null, 120);
                }
                return this_$this$updateCOptional;
            case 26:
                // When current is non-empty, it moves to the front of future, and both current and
                // past become NoItemsList.INSTANCE. Past [a], current c, future [d] gives future
                // [c, d]. An empty current leaves the history unchanged.
                EditHistory this_$this$updateCOptional2 = (EditHistory) p0;
                this_$this$updateCOptional2.getClass();
                List current = this_$this$updateCOptional2.current;
                if (!current.isEmpty()) {
                    Collection future3 = (Collection) this_$this$updateCOptional2.future;
                    ArrayList merged = ListUtils.plus((Iterable) Dispatch.listOf(current), future3);
                    NoItemsList empty = NoItemsList.INSTANCE;
                    this_$this$updateCOptional2 = EditHistory.copy(this_$this$updateCOptional2, empty, empty, merged, 0, false, null, 120);
                }
                return this_$this$updateCOptional2;
            case 27:
                UiState this_$this$updateOldOptional2 = (UiState) p0;
                // Delegates to UiState.copy with the fixed arguments shown; copy and its trailing
                // mask decide which fields keep their old values.
                return UiState.copy(this_$this$updateOldOptional2, null, 0, 0, 0, false, null, 0L, 0L, null, null, null, false, false, false, false, false, 0L, 16775167);
            case 28:
                ValueSource $this$map = (ValueSource) p0;
                $this$map.getClass();
                // Reads the wrapped source each time this branch runs; the result is not cached.
                return $this$map.source.read();
            default:
                PropertyReceiver $this$expanded8 = (PropertyReceiver) p0;
                $this$expanded8.getClass();
                PropertyHelpers.applyDefault($this$expanded8);
                return unit;
        }
    }

    public TypedSwitchFunction(byte b) {
        this.kind = b;
    }
}

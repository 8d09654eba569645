/*
 * Gathers many unrelated interface implementations into one class whose instances differ only by
 * the byte `kind`. That byte picks a branch in getExecutorService and toString, and the other
 * methods behave the same for every kind. Static fields hold shared instances and fixed values:
 * nine bias points, three horizontal and three vertical alignments, spec, action and mode objects,
 * a left-to-right direction and a 1×1 scale. The class also builds a store, taking some optional
 * pieces only when a bitmask allows, and sends log messages through the platform Log under one
 * fixed tag.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.Executor;

public final class DensityConstants implements MachineNames, DensityProvider, PolicyDescriptor, LogSink, EntryCollector2, SizeSource, EquivalencePolicy {
    /**
     * Selects behaviour per instance: 13, 14 and 15 each pick an executor in getExecutorService,
     * and 26 changes toString. The static constants fix the value at creation.
     */
    public final byte kind;
    public static final DensityConstants DEFAULT = new DensityConstants((byte) 1);
    /**
     * The first coordinate of the nine points is -1, 0 or 1 across the START, CENTER and END
     * names, and the second is -1, 0 or 1 across the TOP, CENTER and BOTTOM names.
     */
    public static final BiasPoint TOP_START = new BiasPoint(-1.0f, -1.0f);
    public static final BiasPoint TOP_CENTER = new BiasPoint(0.0f, -1.0f);
    public static final BiasPoint TOP_END = new BiasPoint(1.0f, -1.0f);
    public static final BiasPoint CENTER_START = new BiasPoint(-1.0f, 0.0f);
    public static final BiasPoint CENTER = new BiasPoint(0.0f, 0.0f);
    public static final BiasPoint CENTER_END = new BiasPoint(1.0f, 0.0f);
    public static final BiasPoint BOTTOM_START = new BiasPoint(-1.0f, 1.0f);
    public static final BiasPoint BOTTOM_CENTER = new BiasPoint(0.0f, 1.0f);
    public static final BiasPoint BOTTOM_END = new BiasPoint(1.0f, 1.0f);
    public static final Density START = new Density(-1.0f);
    public static final Density CENTER_HORIZONTALLY = new Density(0.0f);
    public static final Density END = new Density(1.0f);
    public static final VerticalBias TOP = new VerticalBias(-1.0f);
    public static final VerticalBias CENTER_VERTICALLY = new VerticalBias(0.0f);
    public static final VerticalBias BOTTOM = new VerticalBias(1.0f);
    public static final DensityConstants SPEC_THREE = new DensityConstants((byte) 3);
    public static final SpecHolder TOOLTIP_HOLDER = new SpecHolder((byte) 19);
    public static final SpecAction ACTION_FOURTEEN = new SpecAction((byte) 14);
    public static final SpecAction ACTION_FIFTEEN = new SpecAction((byte) 15);
    public static final SpecAction ACTION_SIXTEEN = new SpecAction((byte) 16);
    public static final SpecAction ACTION_SEVENTEEN = new SpecAction((byte) 17);
    public static final SpecEntry ENTRY_TWENTY = new SpecEntry((byte) 20);
    public static final ModeSpec ZERO_MODE = new ModeSpec(0);
    public static final ModeSpec ONE_MODE = new ModeSpec(1);
    public static final ModeSpec TWO_MODE = new ModeSpec(2);
    public static final DensityConstants SPEC_FIVE = new DensityConstants((byte) 5);
    public static final DensityConstants SPEC_SEVEN = new DensityConstants((byte) 7);
    public static final DensityConstants SPEC_EIGHT = new DensityConstants((byte) 8);
    public static final DensityConstants SPEC_NINE = new DensityConstants((byte) 9);
    public static final DirectionMode LAYOUT_DIRECTION = DirectionMode.Ltr;
    public static final FixedScale UNIT_SCALE = new FixedScale(1.0f, 1.0f);
    public static final DensityConstants SPEC_TEN = new DensityConstants((byte) 10);
    public static final DensityConstants SPEC_ELEVEN = new DensityConstants((byte) 11);
    public static final DensityConstants SPEC_TWELVE = new DensityConstants((byte) 12);
    public static final DensityConstants SPEC_THIRTEEN = new DensityConstants((byte) 13);
    public static final DensityConstants SPEC_FOURTEEN = new DensityConstants((byte) 14);
    public static final DensityConstants SPEC_FIFTEEN = new DensityConstants((byte) 15);
    public static final DensityConstants SPEC_SIXTEEN = new DensityConstants((byte) 16);
    public static final DensityConstants SPEC_SEVENTEEN = new DensityConstants((byte) 17);
    public static final DensityConstants SPEC_EIGHTEEN = new DensityConstants((byte) 18);
    public static final DensityConstants SPEC_NINETEEN = new DensityConstants((byte) 19);
    public static final DensityConstants SPEC_TWENTY = new DensityConstants((byte) 20);
    public static final DensityConstants SPEC_TWENTY_ONE = new DensityConstants((byte) 21);
    public static final DensityConstants SPEC_TWENTY_TWO = new DensityConstants((byte) 22);
    public static final DensityConstants SPEC_TWENTY_THREE = new DensityConstants((byte) 23);
    public static final DensityConstants SPEC_TWENTY_FOUR = new DensityConstants((byte) 24);
    public static final DensityConstants SPEC_TWENTY_FIVE = new DensityConstants((byte) 25);
    public static final DensityConstants SPEC_TWENTY_SIX = new DensityConstants((byte) 26);
    public static final DensityConstants SPEC_TWENTY_SEVEN = new DensityConstants((byte) 27);
    public static final DensityConstants SPEC_TWENTY_EIGHT = new DensityConstants((byte) 28);
    public static final DensityConstants SPEC_TWENTY_NINE = new DensityConstants((byte) 29);

    public DensityConstants(byte b) {
        this.kind = b;
    }

    /**
     * Falls back to defaults according to the bits of `i`: bit 2 drops the given failure handler
     * and bit 4 replaces the list with NoItemsList.INSTANCE. For example, i = 6 ignores both
     * arguments, while i = 0 uses both as passed.
     */
    public static StoreInstance createInstance$default(StoreSerializer serializer, ReplaceFailureHandler failureHandler, List list, TaskScope scope, Callback2 producer, int i) {
        ReplaceFailureHandler fallback = (i & 2) != 0 ? null : failureHandler;
        List result = (i & 4) != 0 ? NoItemsList.INSTANCE : list;
        // getClass() is called only so that a null serializer or scope throws NullPointerException
        // before anything is built.
        serializer.getClass();
        scope.getClass();
        // A null handler, whether passed in or dropped by the mask, becomes a new
        // DefaultFailureHandler. The list is wrapped in a single MigrationStep, and the connection
        // always pairs Producers.DEFAULT_PRODUCER with the caller's producer.
        StoreInstance storeInstance = new StoreInstance(new StorageConnection(serializer, Producers.DEFAULT_PRODUCER, producer), Dispatch.listOf(new MigrationStep(result, null, (byte) 8)), fallback == null ? new DefaultFailureHandler((byte) 14, false) : fallback, scope);
        return storeInstance;
    }

    /**
     * Reports every pair as not equivalent, even an object compared with itself; areEqual below
     * does the same.
     */
    @Override
    public final boolean areEquivalent(Object a, Object b) {
        return false;
    }

    @Override
    public final boolean areEqual(Object a, Object b) {
        return false;
    }

    /**
     * Does no executor setup; it only clears the given operator.
     */
    @Override
    public final void createExecutor(Clearable operator) {
        operator.clear();
    }

    /**
     * Returns the same fixed long constant for every instance and kind.
     */
    @Override
    public final long getUnspecifiedSize() {
        return 9205357640488583168L;
    }

    /**
     * Reads density from the context's current display metrics on each call; nothing is cached.
     */
    @Override
    public final float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public final DirectionMode getLayoutDirection() {
        return LAYOUT_DIRECTION;
    }

    @Override
    public final Scale getUnitScale() {
        return UNIT_SCALE;
    }

    /**
     * Levels 4 and above always pass without asking the platform, and lower levels pass only when
     * Log.isLoggable allows them for the tag. So logWarning (5) always logs, while logDebug (3)
     * and logVerbose (2) depend on the platform setting.
     */
    public final boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public final void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }

    public final void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public final void logWarning(String str, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exception);
        }
    }

    /**
     * Kind 13 selects the blocking executor, 14 the lightweight one and 15 the background one. Any
     * other kind, including DEFAULT, selects the UI executor. Each is looked up under a
     * QualifiedKey of its tag class and Executor, null-checked by getClass(), and wrapped by
     * FlowUtilsKt.toDispatcher.
     */
    @Override
    public final Object getExecutorService(DependencyContainer container) {
        switch (this.kind) {
            case 13:
                Object d = container.get(new QualifiedKey(BlockingExecutorTag.class, Executor.class));
                d.getClass();
                return FlowUtilsKt.toDispatcher((Executor) d);
            case 14:
                Object d2 = container.get(new QualifiedKey(LightweightExecutorTag.class, Executor.class));
                d2.getClass();
                return FlowUtilsKt.toDispatcher((Executor) d2);
            case 15:
                Object d3 = container.get(new QualifiedKey(BackgroundExecutorTag.class, Executor.class));
                d3.getClass();
                return FlowUtilsKt.toDispatcher((Executor) d3);
            default:
                Object d4 = container.get(new QualifiedKey(UiExecutorTag.class, Executor.class));
                d4.getClass();
                return FlowUtilsKt.toDispatcher((Executor) d4);
        }
    }

    @Override
    public final String toString() {
        // Only kind 26 gets a custom name; every other kind falls back to Object.toString.
        switch (this.kind) {
            case 26:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }
}

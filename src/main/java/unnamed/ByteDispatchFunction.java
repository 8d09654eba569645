/*
 * Packs many small one-argument functions into one Transform2 class and picks the behavior from
 * the kind byte fixed at construction. invoke casts its argument to the type the chosen case
 * expects, so a wrong type raises ClassCastException. It then returns either a derived value or
 * Unit.INSTANCE. The cases copy usage and shape state, flip or rotate crop state, mark or reset
 * handles, install analytics once, and turn stack-trace text into StackTraceElement objects: case
 * 16 parses a line and case 17 converts a match. Any kind not listed, including negative bytes,
 * takes the default path, which matches case 28.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ByteDispatchFunction implements Transform2 {
    /**
     * Selects the branch in invoke; the field is final, so one instance always performs the same
     * function.
     */
    public final byte kind;

    public ByteDispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                ProcessorState processorState = (ProcessorState)o;
                // The getClass() calls in these cases only force a NullPointerException on a null
                // argument before any field is read.
                processorState.getClass();
                return processorState.signal.current();
            }
            case 1: {
                // Cases 1, 6, 7, 24, 25, 26 and 27 only cast the argument, which checks its type,
                // and otherwise just return Unit.INSTANCE.
                Delegation delegation = (Delegation)o;
                return Unit.INSTANCE;
            }
            case 2:
                return (CropState2)o;
            case 3: {
                DailyUsageState usageState = (DailyUsageState)o;
                usageState.getClass();
                // Builds a new DailyUsageState through copy, with usageCount + 1 in the count slot
                // and the given mask as the last argument.
                DailyUsageState state = DailyUsageState.copy(usageState, null, 0, 0, usageState.usageCount + 1, false, null, 0L, 0L, null, null, null, false, false, false, false, false, 0L, 16777199);
                return state;
            }
            case 4: {
                Handle handle = (Handle)o;
                handle.getClass();
                HandleHelper.mark(handle);
                return Unit.INSTANCE;
            }
            case 5: {
                Handle handle = (Handle)o;
                handle.getClass();
                HandleHelper.mark(handle);
                return Unit.INSTANCE;
            }
            case 6: {
                TimeParams timeParams = (TimeParams)o;
                return Unit.INSTANCE;
            }
            case 7: {
                TimeParams timeParams = (TimeParams)o;
                return Unit.INSTANCE;
            }
            case 8: {
                Flag flag = (Flag)o;
                return Boolean.TRUE;
            }
            case 9: {
                Context context = (Context)o;
                context.getClass();
                // Double-checked one-time install: after the first install the unlocked read skips
                // all work. The check is repeated under AnalyticsHolder.lock so that two threads
                // that both passed the first test cannot both install.
                if (!AnalyticsHolder.initialized) {
                    TypedHolder holder = new TypedHolder((byte)22);
                    // The config is created before the lock is taken, so threads in a race may
                    // each build one, but only the thread that wins the locked check installs its
                    // result.
                    Analytics analytics = holder.createEmojiConfig(context);
                    Object lock = AnalyticsHolder.lock;
                    synchronized (lock) {
                        if (!AnalyticsHolder.initialized) {
                            if (analytics != null) {
                                AnalyticsHolder.install(analytics);
                            }
                            // initialized becomes true even when analytics is null, so a null
                            // result is not retried on later calls.
                            AnalyticsHolder.initialized = true;
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                CropState2 cropState = (CropState2)o;
                cropState.getClass();
                return cropState.flipHorizontally();
            }
            case 11: {
                CropState2 cropState = (CropState2)o;
                cropState.getClass();
                return cropState.rotate();
            }
            case 12: {
                CropState2 cropState = (CropState2)o;
                cropState.getClass();
                return cropState.rotate();
            }
            case 13: {
                CropState2 cropState = (CropState2)o;
                cropState.getClass();
                return cropState.flipHorizontally();
            }
            case 14: {
                ShapeSettings settings = (ShapeSettings)o;
                settings.getClass();
                // Returns a copy with enabled inverted, e.g. true becomes false, and 15 as the
                // mask argument.
                settings = ShapeSettings.copy(settings, null, 0, 0f, 0f, !settings.enabled, 15);
                return settings;
            }
            case 15: {
                Record record = (Record)o;
                record.getClass();
                return record.value;
            }
            case 16: {
                String text = (String)o;
                text.getClass();
                StackFramePatterns stackFramePatterns = StackFramePatterns.INSTANCE;
                String trimmed = StringUtils.trim(text).toString();
                return stackFramePatterns.parse(trimmed);
            }
            case 17: {
                StackEntry stackEntry = (StackEntry)o;
                stackEntry.getClass();

                ParsedStackEntry parsedStackEntry = (ParsedStackEntry)stackEntry;
                // Group 1 holds the frame text, split below into class and method; group 2 holds
                // the location text, classified into a file and a line.
                String frame = (String)((GroupValueList)parsedStackEntry.groupValues()).get(1);
                String location = (String)((GroupValueList)parsedStackEntry.groupValues()).get(2);

                int dotIndex = StringUtils.lastIndexOf(frame, '.', 0, 6);
                // Splits frame at dotIndex: for "a.B.run" with dotIndex at the last dot, className
                // is "a.B" and methodName is "run". When dotIndex is 0 or negative, className is
                // "unknown" and methodName is the whole frame.
                String className = dotIndex > 0 ? frame.substring(0, dotIndex) : "unknown";
                String methodName = frame;
                if (dotIndex > 0) {
                    methodName = frame.substring(dotIndex + 1);
                }

                int lineNumber = -1;
                Integer unknownLine = -1;

                AnalyticsProperty property;
                // Location forms map to (file, line) as follows. "Native method" gives (null, -2).
                // "Foo.java:42" gives ("Foo.java", 42), and a suffix that is not a number falls
                // back to -1. Any other non-blank text except "Unknown Source" gives (text, -1).
                // Blank text or "Unknown Source" gives (null, -1).
                if (StringMatcher.equalTo(location, "Native method", true)) {
                    // native frames carry line number -2
                    Integer nativeLevel = -2;
                    property = new AnalyticsProperty(null, nativeLevel);
                } else if (StringUtils.contains(location, ':')) {
                    String classFromSource = StringUtils.substringBefore(location, ':');
                    int colonIndex = StringUtils.indexOf(location, ':', 0, 6);
                    Integer lineNum = StringMatcher.toIntOrNull(colonIndex != -1 ? location.substring(colonIndex + 1, location.length()) : location);
                    Integer lineNum2 = lineNum != null ? lineNum.intValue() : lineNumber;
                    property = new AnalyticsProperty(classFromSource, lineNum2);
                } else if (!StringUtils.isBlank(location) && !location.equalsIgnoreCase("Unknown Source")) {
                    property = new AnalyticsProperty(location, unknownLine);
                } else {
                    property = new AnalyticsProperty(null, unknownLine);
                }

                String description = (String)property.first;
                int lineNumber2 = ((Number)property.second).intValue();

                // StackTraceElement.isNativeMethod() is true only for line number -2, so the
                // result of the native branch above is kept in the element.
                StackTraceElement element = new StackTraceElement(className, methodName, description, lineNumber2);
                return element;
            }
            case 18: {
                DailyUsageState usageState = (DailyUsageState)o;
                usageState.getClass();
                // Same copy as case 3, but with 0 in the count slot and a different mask argument.
                DailyUsageState state2 = DailyUsageState.copy(usageState, null, 0, 0, 0, false, null, 0L, 0L, null, null, null, false, false, false, false, false, 0L, 16777183);
                return state2;
            }
            case 19: {
                Object[] formatArgs = new Object[1];
                // Formats the byte as two lowercase hex digits; Formatter treats a negative Byte
                // as unsigned, so (byte)-1 gives "ff" and (byte)10 gives "0a".
                Byte value = (Byte)o;
                formatArgs[0] = value;
                value.byteValue();
                String hex = String.format("%02x", Arrays.copyOf(formatArgs, 1));
                return hex;
            }
            case 20: {
                Throwable e = (Throwable)o;
                e.getClass();
                // Returns null when the throwable has no cause.
                Throwable cause = e.getCause();
                return cause;
            }
            case 21: {
                Handle handle = (Handle)o;
                handle.getClass();
                return Unit.INSTANCE;
            }
            case 22: {
                Handle handle = (Handle)o;
                handle.getClass();
                // Cases 22 and 23 both set mode 0, just as cases 4 and 5 both call
                // HandleHelper.mark.
                HandleHelper.setMode(handle, 0);
                return Unit.INSTANCE;
            }
            case 23: {
                Handle handle = (Handle)o;
                handle.getClass();
                HandleHelper.setMode(handle, 0);
                return Unit.INSTANCE;
            }
            case 24: {
                Delegation delegation = (Delegation)o;
                return Unit.INSTANCE;
            }
            case 25: {
                Delegation delegation = (Delegation)o;
                return Unit.INSTANCE;
            }
            case 26: {
                Holder holder = (Holder)o;
                return Unit.INSTANCE;
            }
            case 27: {
                Holder holder = (Holder)o;
                return Unit.INSTANCE;
            }
            case 28: {
                HistoryItem historyItem = (HistoryItem)o;
                historyItem.getClass();
                String id = historyItem.getId();
                return id;
            }
            default: {
                // Same as case 28: any kind above 28 or below 0 returns the history item's id.
                HistoryItem historyItem = (HistoryItem)o;
                historyItem.getClass();
                String id = historyItem.getId();
                return id;
            }
        }
    }
}

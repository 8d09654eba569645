package unnamed;

import java.util.Arrays;

public final class ActionChain extends MathUtil {
    public int intValuesCount;
    public int stackPointer;
    public int objectValuesCount;
    public ChainEntry[] items;
    public int[] xsp;
    public Object[] objectValues;

    public ActionChain() {
        int i = 16;
        this.items = new ChainEntry[16];
        this.xsp = new int[i];
        this.objectValues = new Object[i];
    }

    public final void clear() {
        this.intValuesCount = 0;
        this.stackPointer = 0;
        Arrays.fill(this.objectValues, 0, this.objectValuesCount, null);
        this.objectValuesCount = 0;
    }

    public final void execute(ExecutionContext executionContext, ExecutionFrame executionFrame, ExecutionState executionState, RecordProvider recordProvider) {
        if (this.intValuesCount != 0) {
            ChainCursor chainCursor = new ChainCursor(this);
            ActionChain chain = (ActionChain) chainCursor.chain;
            while (true) {
                ChainEntry chainEntry = chain.items[chainCursor.index];
                Snapshot snapshot = chainEntry.capture(chainCursor);
                try {
                    chainEntry.run(chainCursor, executionContext, executionFrame, executionState, recordProvider);
                } catch (Throwable th) {
                    PreconditionUtils.reportFailure(th, recordProvider, executionFrame, snapshot);
                    throw th;
                }
                int index = chainCursor.index;
                int count = chain.intValuesCount;
                if (index >= count) {
                    break;
                }
                // move the offsets past the values of the entry just run
                ChainEntry current = chain.items[index];
                chainCursor.intOffset += current.intSize;
                chainCursor.objectOffset += current.objectSize;
                index++;
                chainCursor.index = index;
                if (index >= count) {
                    break;
                }
            }
        }
        clear();
    }

    public final boolean isEmpty() {
        return this.intValuesCount == 0;
    }

    public final void add(ChainEntry chainEntry) {
        int count = this.intValuesCount;
        ChainEntry[] chainEntries = this.items;
        int length = chainEntries.length;
        // arrays grow by their size, at most by 1024 at a time
        if (count == length) {
            ChainEntry[] newItems = new ChainEntry[(count > 1024 ? 1024 : count) + count];
            System.arraycopy(chainEntries, 0, newItems, 0, count);
            this.items = newItems;
        }
        int intSize = chainEntry.intSize;
        int objectSize = chainEntry.objectSize;
        int requiredInts = this.stackPointer + intSize;
        int[] ints = this.xsp;
        int intLength = ints.length;
        if (requiredInts > intLength) {
            int grown = (intLength > 1024 ? 1024 : intLength) + intLength;
            int[] newInts = new int[grown >= requiredInts ? grown : requiredInts];
            ArrayHelpers.copyInto(0, 0, intLength, ints, newInts);
            this.xsp = newInts;
        }
        int requiredObjects = this.objectValuesCount + objectSize;
        Object[] objects = this.objectValues;
        int objectLength = objects.length;
        if (requiredObjects > objectLength) {
            int grown = (objectLength <= 1024 ? objectLength : 1024) + objectLength;
            Object[] newObjects = new Object[grown >= requiredObjects ? grown : requiredObjects];
            System.arraycopy(objects, 0, newObjects, 0, objectLength);
            this.objectValues = newObjects;
        }
        this.items[this.intValuesCount++] = chainEntry;
        this.stackPointer += chainEntry.intSize;
        this.objectValuesCount += objectSize;
    }
}

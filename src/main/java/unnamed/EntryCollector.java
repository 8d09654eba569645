package unnamed;

public final class EntryCollector implements EntryCollector2 {
    public final GroupArrays groups = new GroupArrays();

    public boolean open = true;

    public boolean closed;

    public boolean flushing;

    @Override
    public final void flush() {
        GroupArrays groupArrays = this.groups;
        Object[] values = groupArrays.values;
        long[] control = groupArrays.control;
        int lastGroup = control.length - 2;
        if(lastGroup >= 0) {
            int group = 0;
            while(true) {
                long word = control[group];
                // skip groups whose eight slots are all empty or deleted
                if((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int count = 8 - (~(group - lastGroup) >>> 31);
                    for(int i = 0; i < count; ++i) {
                        if((0xffL & word) < 128L) {
                            Object entry = values[(group << 3) + i];
                            if(entry instanceof Bucket) {
                                Object[] items = ((Bucket)entry).items;
                                int size = ((Bucket)entry).size;
                                for(int j = 0; j < size; ++j) {
                                    Object item = items[j];
                                }
                            }
                        }

                        word >>= 8;
                    }

                    if(count != 8) {
                        break;
                    }
                }

                if(group == lastGroup) {
                    break;
                }

                ++group;
            }
        }

        groupArrays.clear();
    }
}

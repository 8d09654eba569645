package unnamed;

public final class IndexedValue {
    public int index;
    public Object value;
    public final NodeMap this$0;

    public IndexedValue(NodeMap nodeMap, int i, Object t) {
        this.this$0 = nodeMap;
        this.index = i;
        this.value = t;
    }
}

package unnamed;

public final class RectNode {
    public final NodeTable table;

    public final int index;

    public final Source source;

    public final RenderCallback callback;

    public RectNode next;

    public long lastValue = Long.MIN_VALUE;

    public long lastX;

    public long lastY;

    public RectNode(NodeTable table, int index, Source source, RenderCallback callback) {
        this.table = table;
        this.index = index;
        this.source = source;
        this.callback = callback;
    }

    public final void dispatch(long screenX, long screenY, long viewX, long viewY, float[] matrix) {
        RenderParams intResult = PreconditionUtils.computeParams(screenX, screenY, viewX, viewY, this.table.mode, this.source, matrix);
        if (intResult != null) {
            this.callback.invoke(intResult);
        }
    }

    public final void remove() {
        NodeTable table = this.table;
        ObjectArrayBuilder slots = table.slots;
        int index = this.index;
        RectNode first = (RectNode) slots.get(index);
        search:
        {
            if (first != null) {
                if (first != this) {
                    int slot = slots.indexOf(index);
                    Object[] values = slots.values;
                    Object old = values[slot];
                    slots.keys[slot] = index;
                    values[slot] = first;
                    while (true) {
                        RectNode following = first.next;
                        if (following == null) {
                            break search;
                        }
                        if (following == this) {
                            first.next = this.next;
                            this.next = null;
                            return;
                        }
                        first = following;
                    }
                }
                RectNode following = this.next;
                this.next = null;
                if (following != null) {
                    int slot = slots.indexOf(index);
                    Object[] values = slots.values;
                    Object old = values[slot];
                    slots.keys[slot] = index;
                    values[slot] = following;
                    return;
                }
                NodeOwner owner = SlotMath.ownerOf(this.source.node);
                if (owner.isAttached()) {
                    RectManager rectManager = ((OwnerView) NodeOwnerUtil.getOwner(owner)).getRectManager();
                    if (owner.state != -4) {
                        RectMap rects = rectManager.rects;
                        int position = rectManager.indexOf(owner);
                        // clear the flag bits of this owner's entry
                        ((long[]) rects.data)[position + 2] &= 0x6fffffffffffffffL;
                        return;
                    }
                }
                return;
            }
        }

        RectNode current = table.head;
        if (current == this) {
            table.head = current.next;
            this.next = null;
            return;
        }
        RectNode upcoming = current != null ? current.next : null;
        while (true) {
            RectNode previous = current;
            current = upcoming;
            if (current == null) {
                break;
            }
            if (current == this) {
                if (previous != null) {
                    previous.next = current.next;
                }
                this.next = null;
                return;
            }
            upcoming = current.next;
        }
    }
}

package unnamed;

public final class ParamInvoker implements SuspendFunction2 {
    public final long deadline;
    public final boolean enabled;
    public final byte flags;
    public final Emitter flow;
    public final Parser handler;
    public final long interval;
    public final int limit;
    public final long maxSize;
    public final Policy policy;
    public final boolean retain;
    public final int start;
    public final TextStyleBuilder state;
    public final LayoutBounds store;
    public final String tag;
    public final long timeout;

    public ParamInvoker(String str, LayoutBounds layoutBounds, long j, long j2, Policy policy, long j3, Parser parser, Emitter emitter, long j4, int i, boolean z, int i2, int i3, TextStyleBuilder textStyleBuilder, int i4, int i5, int i6) {
        this.tag = str;
        this.store = layoutBounds;
        this.timeout = j;
        this.deadline = j2;
        this.policy = policy;
        this.maxSize = j3;
        this.handler = parser;
        this.flow = emitter;
        this.interval = j4;
        this.flags = (byte) i;
        this.enabled = z;
        this.limit = i2;
        this.retain = i3 != 0;
        this.state = textStyleBuilder;
        this.start = i4;
        this.end = i5;
        this.count = i6;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int changed = Bits.toIntFlag(this.start | 1);
        int changed1 = Bits.toIntFlag(this.end);
        TextComponent.draw(this.tag, this.store, this.timeout, this.deadline, this.policy, this.maxSize, this.handler, this.flow, this.interval, this.flags, this.enabled, this.limit, this.retain ? 1 : 0, this.state, composer, changed, changed1, this.count);
        return UnitValue.INSTANCE;
    }

    public final int end;
    public final int count;
}

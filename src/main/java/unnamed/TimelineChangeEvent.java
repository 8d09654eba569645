package unnamed;

public final class TimelineChangeEvent implements EventInvoker, Invoker {
    public final byte eventType;
    public final boolean flag;
    public final Object timeline;

    public TimelineChangeEvent(Object target, int value, byte kind) {
        this.eventType = kind;
        this.timeline = target;
        this.flag = value != 0;
    }

    @Override
    public final void invoke(Object listener) {
        byte eventType = this.eventType;
        int reason = this.flag ? 1 : 0;
        Object timeline = this.timeline;
        switch (eventType) {
            case 0:
                {
                    TimelineState state = (TimelineState) timeline;
                    TimelineListener timelineListener = (TimelineListener) listener;
                    int unusedFlag = TimelineDefaults.FLAG;
                    timelineListener.onTimelineChanged(state.timeline, reason);
                    return;
                }
            default:
                {
                    TimelineSnapshot snapshot = (TimelineSnapshot) timeline;
                    ((TimelineCallback) listener).onTimelineChanged(snapshot.timeline, reason);
                    return;
                }
        }
    }
}

package unnamed;

public final class ValueLambda implements Callback2 {
    public final byte kind;
    public final OffsetTracker owner;

    public ValueLambda(OffsetTracker offsetTracker, byte b) {
        this.kind = b;
        this.owner = offsetTracker;
    }

    @Override // unnamed.Callback2
    public final Object invoke() {
        byte b = this.kind;
        OffsetTracker tracker = this.owner;
        switch (b) {
            case 0:
                tracker.refresh();
                return UnitValue.INSTANCE;
            case 1:
                return new TimeParams(tracker.currentOffset);
            default:
                Coordinates coordinates = (Coordinates) ((MutableValue) tracker.coordinatesState).getValue();
                // Sentinel value used when no coordinates are available.
                return new TimeParams(coordinates != null ? coordinates.localToRoot(0L) : 9205357640488583168L);
        }
    }
}

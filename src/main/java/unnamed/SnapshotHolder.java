package unnamed;

public final class SnapshotHolder {

    public final q61 snapshot;

    public SnapshotHolder(q61 snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public final String toString() {
        return this.snapshot.toString();
    }
}

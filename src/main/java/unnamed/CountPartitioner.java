package unnamed;

import java.util.ArrayList;

public final class CountPartitioner implements Partitioner {
    public final int count;

    public CountPartitioner(int i) {
        this.count = i;
        if (!(i > 0)) {
            Logger4.log("Provided count should be larger than zero");
        }
    }

    @Override
    public final ArrayList batch(Timeline timeline, int i, int i2) {
        return ErrorMessages.createBatch(i, this.count, i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CountPartitioner)) {
            return false;
        }
        return this.count == ((CountPartitioner) obj).count;
    }

    @Override
    public final int hashCode() {
        return -this.count;
    }
}

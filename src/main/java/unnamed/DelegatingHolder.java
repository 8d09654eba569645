package unnamed;

import java.util.ArrayList;

public final class DelegatingHolder implements ValueSource {
    public final LazySource engine;
    public final ArrayList items;
    public final Object lock;
    public int refCount;
    public boolean closed;

    public DelegatingHolder(qg4 source, boolean lazy) {
        this.engine = new LazySource(source, lazy);
        this.items = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Object getValue() {
        return this.lock;
    }

    @Override
    public final SourceSnapshot getSource() {
        return this.engine.snapshot;
    }
}

package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

public abstract class ExecutorDispatcher extends Executor2 implements Closeable, AutoCloseable {
    static {
        Executor2.KEY.getClass();
    }

    public abstract Executor getExecutor();
}

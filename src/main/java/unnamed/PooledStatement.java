/*
 * Pooled SQL statement that records typed bind values by 1-based index and replays them onto a
 * program binder. obtain draws an instance from a static TreeMap pool, or creates one, and sets
 * its SQL and argument count. release puts it back under key 1 or 0 and trims the pool when it
 * grows. Access to the pool is synchronized on the map itself.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class PooledStatement implements SqlStatement, Closeable {
    /**
     * Keyed by an integer, with at most one statement held per key.
     */
    public static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();
    public final byte[][] blobs;
    public final double[] doubles;
    /**
     * Per-index type codes: 1 null, 2 long, 3 double, 4 string, 5 blob; 0 means nothing is bound.
     */
    public final int[] types;
    /**
     * Volatile so that SQL set in obtain is visible to other threads that read it.
     */
    public volatile String sql;
    public final long[] longs;
    public final boolean hasBindings;
    public final String[] strings;
    public boolean reusable;
    private int argCount;

    public PooledStatement(int i) {
        this.hasBindings = i != 0;
        // Arrays get one extra slot because bind indices start at 1, so a count of 3 needs slots 0
        // to 3.
        int size = i + 1;
        this.types = new int[size];
        this.longs = new long[size];
        this.doubles = new double[size];
        this.strings = new String[size];
        this.blobs = new byte[size][];
    }

    public static PooledStatement obtain(int i, String str) {
        synchronized (POOL) {
            // Takes the smallest pooled key at or above the requested count. A request of 1 reuses
            // the entry stored under 1, and a request of 3 with only keys 0 and 1 builds a new
            // statement.
            Map.Entry<Integer, PooledStatement> entryCeilingEntry = POOL.ceilingEntry(Integer.valueOf(i));
            if (entryCeilingEntry != null) {
                POOL.remove(entryCeilingEntry.getKey());
                PooledStatement value = entryCeilingEntry.getValue();
                value.sql = str;
                value.reusable = i != 0;
                value.argCount = i;
                return value;
            }
        }
        // Creation happens outside the lock, since no pool state is touched.
        PooledStatement pooledStatement = new PooledStatement(i);
        pooledStatement.sql = str;
        pooledStatement.reusable = i != 0;
        pooledStatement.argCount = i;
        return pooledStatement;
    }

    @Override
    public void bindTo(ProgramBinder programBinder) {
        // Indices 1 through the count requested when the statement was obtained are bound.
        int count = this.argCount;
        for (int index = 1; index <= count; index++) {
            // Each type code picks the matching binder call; indices with code 0 are not bound at
            // all.
            int type = this.types[index];
            if (type == 1) {
                programBinder.bindNull(index);
            } else if (type == 2) {
                long j = this.longs[index];
                programBinder.bindLong(index, j);
            } else if (type == 3) {
                double d = this.doubles[index];
                ((SQLiteProgram) programBinder.program).bindDouble(index, d);
            } else if (type == 4) {
                programBinder.bindString(index, this.strings[index]);
            } else if (type == 5) {
                programBinder.bindBlob(index, this.blobs[index]);
            }
        }
    }

    public void bindLong(int i, long j) {
        this.types[i] = 2;
        this.longs[i] = j;
    }

    public void bindNull(int i) {
        this.types[i] = 1;
    }

    public void bindString(int i, String str) {
        this.types[i] = 4;
        this.strings[i] = str;
    }

    @Override
    public void close() {
    }

    /**
     * Putting under a key that is already present replaces the older pooled statement.
     */
    public void release() {
        synchronized (POOL) {
            POOL.put(Integer.valueOf(this.hasBindings ? 1 : 0), this);
            // trim the pool once it grows past 15 entries
            if (POOL.size() > 15) {
                // Removes the entries above the ten smallest keys, taken from the top; for
                // example, 16 entries lose 6.
                int size = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (true) {
                    int i = size - 1;
                    if (size <= 0) {
                        return;
                    }
                    it.next();
                    it.remove();
                    size = i;
                }
            }
        }
    }

    @Override
    public String sql() {
        return this.sql;
    }
}

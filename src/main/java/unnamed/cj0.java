/*
 * Declares callbacks that fill HashMaps, one also taking a SparseArray, accept a timestamp, and
 * take zi0 keys with or without a boolean.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

public interface cj0 {
    boolean c() throws uh1;

    void d(HashMap values) throws IOException;

    void e(long timestamp);

    void f(HashMap values) throws IOException;

    void h(HashMap values, SparseArray indexedValues) throws IOException;

    void j() throws uh1;

    void l(zi0 key, boolean value);

    void p(zi0 key);
}

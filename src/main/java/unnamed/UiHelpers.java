/*
 * Static helpers for an Android app, in five groups. Icon getters build vector path data on first
 * call and keep the result in static fields. Byte helpers read exact counts, decode and encode
 * little-endian integers, and inflate or deflate zlib data. UI functions choose an editor panel or
 * bar from the runtime type of the current tool session, reuse action objects they build against
 * the view model, and then register a restart object. The rest measure grid layouts and alignment
 * lines, walk group tables from a reader or writer to collect node entries, and provide small
 * checks for labels, UUIDs, maps and ranges.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EdgeEffect;

import belrovo.photoenhancer.MainActivity;
import belrovo.photoenhancer.R;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Abstract and almost entirely static; drawRotatedLine is the only instance method, so it is the
 * only member that needs a subclass instance.
 */
public abstract class UiHelpers {
    /**
     * Null until getRoundedClose first runs; after that, getRoundedClose returns this same icon
     * instead of rebuilding the path.
     */
    public static ge3 roundedCloseCache;
    public static ge3 cachedIcon;
    public static ge3 cachedVector;
    /**
     * Filled by getRoundedFormatColorFill on its first call and returned unchanged by every later
     * call.
     */
    public static ge3 roundedFormatColorFillCache;
    public static ge3 cachedImageVector;
    /**
     * Filled by getFilledIosShare on its first call; later calls return it without building the
     * path again.
     */
    public static ge3 filledIosShareCache;
    public static ge3 cachedVectorIcon;

    /**
     * Works only for SetHolder instances, because the cast reads SetHolder.set directly; any other
     * StringCollection throws ClassCastException. Passing a zero-length array lets toArray
     * allocate a String array of the set's size, so an empty set yields an empty array. It is the
     * reverse of fromString, which wraps a string into a SetHolder.
     */
    public static final String[] toStringArray(StringCollection set) {
        return (String[]) ((Collection) ((SetHolder) set).set).toArray(new String[0]);
    }

    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        // Below API level 31 the result is a constant 0.0 and the edge effect is never read; only
        // from 31 on does d22.b supply a value.
        if (Build.VERSION.SDK_INT < 31) return 0.0f;
        return d22.b(edgeEffect);
    }

    public static final View getInteropView(sl4 node) {
        // The holder comes from field q of the object that k38.S returns for node.b_3. A null
        // holder and a holder with no interop view both end at the qe.m call, so null is returned
        // only if qe.m returns normally.
        gm holder = k38.S(node.b_3).q;
        View interopView = holder != null ? holder.getInteropView() : null;
        if (interopView != null) {
            return interopView;
        }
        qe.m("Could not fetch interop view");
        return null;
    }

    /**
     * Each call after the first returns the cached icon. The first call builds a 24 by 24 icon
     * from three filled shapes, all in colour ts0.b, and stores the result in
     * roundedFormatColorFillCache.
     */
    public static final ge3 getRoundedFormatColorFill() {
        ge3 icon = roundedFormatColorFillCache;
        if (icon != null) {
            return icon;
        }
        fe3 builder = new fe3("Rounded.FormatColorFill", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = cp7.a;
        long color = ts0.b;
        uq6 fill = new uq6(color);
        // The first shape is drawn with the f95 builder, begun through j85.c. Its two subpaths
        // each end with path.a(), and the finished node list path.a is added to the icon below.
        f95 path = j85.c(8.94f, 16.56f);
        path.b(9.23f, 16.85f, 9.62f, 17.0f, 10.0f, 17.0f);
        path.k(0.77f, -0.15f, 1.06f, -0.44f);
        path.h(5.5f, -5.5f);
        path.c(0.59f, -0.58f, 0.59f, -1.53f, 0.0f, -2.12f);
        path.g(8.32f, 0.7f);
        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.h(1.68f, 1.68f);
        path.g(3.44f, 8.94f);
        path.c(-0.59f, 0.59f, -0.59f, 1.54f, 0.0f, 2.12f);
        path.g(8.94f, 16.56f);
        path.a();
        path.i(10.0f, 5.21f);
        path.g(14.79f, 10.0f);
        path.e(5.21f);
        path.g(10.0f, 5.21f);
        path.a();
        // Each fe3.a call appends one shape to the builder, so the three shapes are layered in the
        // order they are added here.
        fe3.a(builder, path.a, 0, fill);
        uq6 fill2 = new uq6(color);
        // The second and third shapes are written as explicit node lists instead of going through
        // f95. The capacity of 32 only presizes the list.
        ArrayList nodes = new ArrayList<>(32);
        nodes.add(new m95(19.0f, 17.0f));
        nodes.add(new r95(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
        nodes.add(new r95(0.0f, -1.33f, -2.0f, -3.5f, -2.0f, -3.5f));
        nodes.add(new w95(-2.0f, 2.17f, -2.0f, 3.5f));
        nodes.add(new j95(17.0f, 16.1f, 17.9f, 17.0f, 19.0f, 17.0f));
        // This same i95.c instance ends both hand-built lists; it is shared by reference, not
        // copied per shape.
        i95 close = i95.c;
        nodes.add(close);
        fe3.a(builder, nodes, 0, fill2);
        uq6 fill3 = new uq6(color);
        ArrayList nodes2 = new ArrayList<>(32);
        nodes2.add(new m95(20.0f, 20.0f));
        nodes2.add(new k95(4.0f));
        nodes2.add(new r95(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f));
        nodes2.add(new w95(0.9f, 2.0f, 2.0f, 2.0f));
        nodes2.add(new s95(16.0f));
        nodes2.add(new r95(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f));
        nodes2.add(new o95(21.1f, 20.0f, 20.0f, 20.0f));
        nodes2.add(close);
        fe3.a(builder, nodes2, 0, fill3);
        // builder.b() turns the accumulated shapes into the icon, which is cached before it is
        // returned so the path work runs only once.
        ge3 b = builder.b();
        roundedFormatColorFillCache = b;
        return b;
    }

    /**
     * Same caching pattern as the other icon getters, but with a single fill and one path made of
     * two subpaths, each closed by path.a().
     */
    public static final ge3 getFilledIosShare() {
        ge3 icon = filledIosShareCache;
        if (icon != null) {
            return icon;
        }
        fe3 builder = new fe3("Filled.IosShare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = cp7.a;
        uq6 fill = new uq6(ts0.b);
        // Unlike the Rounded getters, this path starts from a fresh f95 instead of j85.c, so the
        // first point is set explicitly by path.i.
        f95 path = new f95((byte) 0);
        path.i(16.0f, 5.0f);
        path.h(-1.42f, 1.42f);
        path.h(-1.59f, -1.59f);
        path.g(12.99f, 16.0f);
        path.f(-1.98f);
        path.g(11.01f, 4.83f);
        path.g(9.42f, 6.42f);
        path.g(8.0f, 5.0f);
        path.h(4.0f, -4.0f);
        path.h(4.0f, 4.0f);
        path.a();
        path.i(20.0f, 10.0f);
        path.n(11.0f);
        path.c(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
        path.g(6.0f, 23.0f);
        path.c(-1.11f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
        path.g(4.0f, 10.0f);
        path.c(0.0f, -1.11f, 0.89f, -2.0f, 2.0f, -2.0f);
        path.f(3.0f);
        path.n(2.0f);
        path.g(6.0f, 10.0f);
        path.n(11.0f);
        path.f(12.0f);
        path.g(18.0f, 10.0f);
        path.f(-3.0f);
        path.g(15.0f, 8.0f);
        path.f(3.0f);
        path.c(1.1f, 0.0f, 2.0f, 0.89f, 2.0f, 2.0f);
        path.a();
        fe3.a(builder, path.a, 0, fill);
        ge3 b = builder.b();
        filledIosShareCache = b;
        return b;
    }

    public static final int getMetaState(KeyEvent keyEvent) {
        // Packs the modifier flags into this code's own bits, not the platform's KeyEvent META_*
        // values: Alt is 1, Ctrl is 2, Meta is 4, Shift is 8. For example, Ctrl plus Shift gives 2
        // | 8 = 10, and no modifiers gives 0.
        return (keyEvent.isAltPressed() ? 1 : 0) | (keyEvent.isCtrlPressed() ? 2 : 0) | (keyEvent.isMetaPressed() ? 4 : 0) | (keyEvent.isShiftPressed() ? 8 : 0);
    }

    /**
     * Tries candidates in a fixed order of preference: the activity title, the manifest label
     * resource, the non-localized label, the activity class name from ActivityInfo, and finally
     * the local class name. Each text candidate is taken only when yw6.d0 returns false for it.
     * Any exception falls back to the application label.
     */
    public static String getActivityLabel(Activity activity) {
        try {
            PackageManager packageManager = activity.getPackageManager();
            ComponentName componentName = activity.getComponentName();
            ActivityInfo info = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA);
            // Each getClass() call here serves only as a null check. A null value throws
            // NullPointerException, which the catch block at the end turns into the application
            // label.
            info.getClass();

            CharSequence title = activity.getTitle();
            title.getClass();

            if (!yw6.d0(title)) {
                return activity.getTitle().toString();
            } else {
                // A non-zero labelRes is resolved through activity.getString. A missing resource
                // throws, and that exception is handled by the same application-label fallback.
                if (info.labelRes != 0) {
                    String string = activity.getString(info.labelRes);
                    string.getClass();
                    return string;
                } else {
                    CharSequence nonLocalizedLabel = info.nonLocalizedLabel;
                    // When labelRes is 0 and nonLocalizedLabel is null, this null check throws. In
                    // that case the application label is returned, and the name and class-name
                    // fallbacks below are never reached.
                    nonLocalizedLabel.getClass();
                    if (!yw6.d0(nonLocalizedLabel)) {
                        return info.nonLocalizedLabel.toString();
                    } else {
                        String name = info.name;
                        name.getClass();
                        if (!yw6.d0(name)) {
                            String name1 = info.name;
                            name1.getClass();
                            return name1;
                        }
                        String localClassName = activity.getLocalClassName();
                        localClassName.getClass();
                        return localClassName;
                    }
                }
            }
        } catch (Exception e) {
            // Reached on NameNotFoundException, on a failed resource lookup, or on any null hit by
            // the getClass checks above.
            return activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        }
    }

    public static final void configureSystemBars(Window window) {
        // The null check runs first, so a null window fails here before any controller is built.
        window.getClass();
        View decorView = window.getDecorView();
        fp3 viewHolder = new fp3(decorView);
        v05 controller;
        // Picks one of four controller classes by API level (35, 30 or 26 and up, or older). Each
        // wraps the window and a holder for its decor view, and the same four calls below then
        // apply to whichever one was chosen.
        if (Build.VERSION.SDK_INT >= 35) {
            controller = new rz7(window, viewHolder);
        } else if (Build.VERSION.SDK_INT >= 30) {
            controller = new qz7(window, viewHolder);
        } else if (Build.VERSION.SDK_INT >= 26) {
            controller = new pz7(window, viewHolder);
        } else {
            controller = new oz7(window, viewHolder);
        }

        controller.z();
        controller.y(false);
        controller.x(false);
        controller.q(519);
    }

    public static void logNavigation(String message) {
        // Logs at info level under the fixed tag "NavController".
        Log.i("NavController", message);
    }

    public static final void installInsetsListener(MainActivity activity) {
        // Does nothing on API level 30 and above; the listener is installed only on older
        // versions.
        if (Build.VERSION.SDK_INT >= 30) {
            return;
        }
        // A fresh qv5 is created for each install and handed to the listener, so state it carries
        // is shared across that listener's callbacks and not across installs.
        qv5 ref = new qv5();
        View decorView = activity.getWindow().getDecorView();
        ActivityInsetsLambda listener = new ActivityInsetsLambda(activity, ref, (byte) 11);
        WeakHashMap viewMap = ds7.a;
        // vr7.c attaches the listener to the decor view; the viewMap local above is read but not
        // used.
        vr7.c(decorView, listener);
    }

    public static float pullEdgeEffect(EdgeEffect edgeEffect, float f, float f2) {
        // On API 31 and up the result comes from d22.c. On older versions onPull is called and the
        // requested delta f is returned unchanged, so callers on older versions get back exactly
        // what they asked for.
        if (Build.VERSION.SDK_INT >= 31) {
            return d22.c(edgeEffect, f, f2);
        }
        edgeEffect.onPull(f, f2);
        return f;
    }

    /**
     * Measures a row or column of already-measured children. When z is true, the main size of each
     * child is field c and its cross size is field b; when z is false, the roles swap. The main
     * total adds gap i between neighbours, and the layout is handed to scope.r along with a
     * ChildLayoutAction that places the children.
     */
    public static final lc4 measureStaggeredGrid(cy6 scope, ArrayList list, boolean z, long j, int i) {
        Iterator it = list.iterator();
        int crossSize = 0;
        int mainSize = 0;
        while (it.hasNext()) {
            sd5 placeable = (sd5) it.next();
            mainSize += z ? placeable.c : placeable.b;
        }
        // There are n-1 gaps between n children, and the count is floored at 0 so an empty list
        // adds no gap. For example, main sizes 10, 20 and 30 with i = 4 give 60 + 2 * 4 = 68.
        int gaps = list.size() - 1;
        int total = (gaps < 0 ? 0 : gaps) * i + mainSize;
        Iterator it2 = list.iterator();
        Integer maxCross;
        // The largest cross size is found with compareTo. An empty list leaves maxCross null, so
        // crossSize stays 0.
        if (!it2.hasNext()) {
            maxCross = null;
        } else {
            sd5 first = (sd5) it2.next();
            maxCross = z ? first.b : first.c;
            while (it2.hasNext()) {
                sd5 next = (sd5) it2.next();
                Integer candidate = z ? next.b : next.c;
                if (maxCross.compareTo(candidate) < 0) {
                    maxCross = candidate;
                }
            }
        }
        if (maxCross != null) {
            crossSize = maxCross;
        }
        int maxWidth = g51.h(j);
        // Integer.MAX_VALUE from g51.h(j) is treated as no bound, in which case the content size
        // is used instead.
        Integer boundedWidth = maxWidth == Integer.MAX_VALUE ? null : maxWidth;
        int width;
        // When z is true, the width follows the bound or the largest cross size, and the height
        // follows its bound or the main total. When z is false, the width follows the bound or the
        // main total, and the height is whatever bu4.f returns from crossSize and two values read
        // from j.
        if (z) {
            width = boundedWidth == null ? crossSize : boundedWidth;
        } else {
            width = boundedWidth == null ? total : boundedWidth;
        }
        int height;
        if (z) {
            int maxHeight = g51.g(j);
            Integer boundedHeight = maxHeight != Integer.MAX_VALUE ? maxHeight : null;
            height = boundedHeight != null ? boundedHeight : total;
        } else {
            height = bu4.f(crossSize, g51.i(j), g51.g(j));
        }
        // The action receives the orientation, the final size, the main total, the children and
        // the gap, so placement uses the same numbers the measurement produced.
        ChildLayoutAction childLayoutAction = new ChildLayoutAction(z, height, width, total, list, i);
        return scope.r(width, height, c92.b, childLayoutAction);
    }

    public static byte[] readExactly(InputStream inputStream, int i) throws IOException {
        // read may return fewer bytes than asked for, so the loop keeps filling from offset i2
        // until i bytes have arrived or read returns -1. An i of 0 returns an empty array without
        // reading, and a negative i throws NegativeArraySizeException.
        byte[] buffer = new byte[i];
        int read;
        int i2 = 0;
        while (i2 < i && (read = inputStream.read(buffer, i2, i - i2)) >= 0) {
            i2 += read;
        }
        // A stream that ends early goes to qe.m with the requested count in the message. null is
        // returned only if that call returns normally, and callers such as readLittleEndianLong
        // then fail on the null array.
        if (i2 == i) return buffer;
        qe.m(j85.h(i, "Not enough bytes to read: "));
        return null;
    }

    /**
     * i is the number of compressed bytes expected from the stream, and i2 is the exact size of
     * the output buffer. Input is read in 2048-byte chunks; each chunk is given to the inflater
     * and inflated into output, starting where the previous inflate stopped.
     */
    public static byte[] inflateStream(FileInputStream fileInputStream, int i, int i2) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[i2];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int inflated = 0;

            // The loop stops on whichever comes first: the stream is finished, a preset dictionary
            // is required, or the byte count reaches i. For example, with i = 3000 and a stream
            // holding exactly that, the reads return 2048 and then 952, and totalRead ends at
            // 3000.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < i) {
                int read = fileInputStream.read(buffer);
                if (read < 0) {
                    // End of stream before i bytes have been read is reported with the running
                    // count and the expected count.
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + i + " bytes");
                }

                inflater.setInput(buffer, 0, read);
                try {
                    inflated += inflater.inflate(output, inflated, i2 - inflated);
                    totalRead += read;
                } catch (DataFormatException e) {
                    // Corrupt data becomes an IllegalStateException that carries only the original
                    // message.
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // Both checks must pass before output is returned: the exact byte count, then a
            // finished inflater. Ending in the dictionary state therefore fails with "Inflater did
            // not finish".
            if (totalRead != i) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + i + " actual=" + totalRead);
            }

            if (inflater.finished()) return output;
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            // Inflater.end releases the inflater's native memory on every path, including the
            // exceptions thrown above.
            inflater.end();
        }
    }

    /**
     * Byte k is added at shift 8*k, least significant first, and the & 0xFF keeps negative bytes
     * from sign-extending. For example, bytes 0x34 and 0x12 with i = 2 give 0x1234 = 4660. The
     * result is meaningful only for i up to 8, because Java masks long shift distances to 0 to 63.
     * This is the reverse of writeLong.
     */
    public static long readLittleEndianLong(InputStream inputStream, int i) throws IOException {
        byte[] bytes = readExactly(inputStream, i);
        long j = 0;

        for (int i2 = 0; i2 < i; i2++) {
            j += (((long) bytes[i2]) & 0xFF) << (i2 * 8);
        }
        return j;
    }

    /**
     * Wraps source in a new h43. NoSuchAlgorithmException is the only checked exception this
     * declares.
     */
    public static h43 createHasher(dc0 source) throws NoSuchAlgorithmException {
        return new h43(source);
    }

    /**
     * Builds a label of the form name@hash from the class name and the identity hash code.
     * Anonymous classes use getName, which includes the enclosing class, instead of getSimpleName.
     */
    public static final String identityLabel(Object obj) {
        String className = obj.getClass().getSimpleName();
        if (obj.getClass().isAnonymousClass()) {
            className = obj.getClass().getName();
        }

        // %07x prints lowercase hex padded with zeros to at least seven digits; an identity hash
        // of 255 becomes 00000ff. The one-element array is simply the varargs argument for format.
        String hexString = String.format("%07x", Arrays.copyOf(new Object[]{Integer.valueOf(System.identityHashCode(obj))}, 1));
        return vq6.k(className, "@", hexString);
    }

    public static boolean startsWithBytes(byte[] array, byte[] array2) {
        // A null prefix, or a prefix longer than the array, gives false. An empty prefix gives
        // true because the loop never runs. A null array with a non-null prefix throws
        // NullPointerException.
        if (array2 == null || array.length < array2.length) {
            return false;
        }

        for (int i = 0; i < array2.length; i++) {
            if (array[i] != array2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prints entries as {k1=v1, k2=v2} in iteration order, and an empty map prints {}. The size
     * comes from field g, so the cast makes any ef3 that is not an ow5 throw ClassCastException.
     */
    public static String mapToString(ef3 map) {
        int size = ((ow5) map).g;
        k38.m(size, "size");
        // The starting capacity is 8 characters per entry, computed as a long and capped at
        // 1073741824 so that a huge size cannot overflow the int capacity. For example, 10 entries
        // reserve 80 characters.
        long expectedSize = size * 8L;
        long clampedSize = Math.min(expectedSize, (long) 1073741824);
        StringBuilder builder = new StringBuilder((int) clampedSize);
        builder.append('{');
        boolean isFirst = true;

        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!isFirst) {
                builder.append(", ");
            }
            builder.append(entry.getKey());
            builder.append('=');
            builder.append(entry.getValue());
            isFirst = false;
        }
        builder.append('}');
        return builder.toString();
    }

    /**
     * Walks from group i up through its ancestors; reader.q gives each group's parent, and the
     * loop stops when that parent is negative. One entry per group is recorded, starting group
     * first and outermost last. num is the offset recorded for the starting group, and each
     * ancestor is recorded with the yz2 value reader.a gave for the group just below it.
     */
    public static final ArrayList collectNodes(uo6 reader, int i, Integer num) {
        Object offset = num;
        by0 collector = new ct5(reader);
        int parent = reader.q(i);
        yz2 anchor = reader.a(i);

        while (i >= 0) {
            // Groups for which reader.k is false are recorded with the ky0.a marker instead of a
            // node value.
            Object nodeValue = reader.k(i) ? reader.p(i, reader.b) : ky0.a;
            collector.p(reader.i(i), nodeValue, reader.a.i(i), offset);

            if (parent >= 0) {
                yz2 parentAnchor = reader.a(parent);
                int nextParent = reader.q(parent);
                offset = anchor;
                anchor = parentAnchor;
                i = parent;
                parent = nextParent;
                continue;
            }
            // When there is no parent, i becomes negative, which ends the loop after the outermost
            // group has been recorded.
            i = parent;
            offset = anchor;
        }
        return (ArrayList) collector.b;
    }

    /**
     * Adds sizeOf applied to every item, then i once, then i2 once per item, so spacing is counted
     * n times and not n-1. For example, sizes 10 and 20 with i = 5 and i2 = 3 give 30 + 5 + 6 =
     * 41. An empty list returns just i.
     */
    public static final int totalHeight(ArrayList items, ch sizeOf, int i, int i2) {
        Iterator it = items.iterator();
        int sum = 0;
        while (it.hasNext()) {
            sum += ((Number) sizeOf.invoke(it.next())).intValue();
        }
        return (sum + i) + (i2 * items.size());
    }

    /**
     * Returns the integer mean of each item's m plus layoutInfo.r. An empty list returns 0,
     * without r. For example, m values 100 and 101 with r = 8 give 201 / 2 = 100, plus 8, which is
     * 108.
     */
    public static final int averageItemSize(ty3 layoutInfo) {
        List list = layoutInfo.l;
        if (list.isEmpty()) {
            return 0;
        }
        int size = 0;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            size += ((uy3) list.get(i)).m;
        }
        return (size / list.size()) + layoutInfo.r;
    }

    /**
     * Writes the i lowest bytes of j, least significant first, in a single write call. For
     * example, j = 0x1234 with i = 2 writes 0x34 then 0x12, which is the layout
     * readLittleEndianLong reads back. Bytes above i are dropped, and i above 8 repeats bytes
     * because long shifts wrap at 64.
     */
    public static void writeLong(OutputStream outputStream, long j, int i) throws IOException {
        byte[] bytes = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            bytes[i2] = (byte) ((j >> (i2 * 8)) & 255);
        }
        outputStream.write(bytes);
    }

    public static void writeShort(ByteArrayOutputStream byteArrayOutputStream, int i) throws IOException {
        // Only the low 16 bits survive, so 65536 is written as two zero bytes.
        writeLong(byteArrayOutputStream, (long) i, 2);
    }

    public static final SetHolder fromString(String str) {
        // Wraps the result of k05.p in a SetHolder, which is the only StringCollection type that
        // toStringArray accepts.
        return new SetHolder(k05.p(str));
    }

    /**
     * Shows the tool panel that matches the runtime type of session. A null session shows the tool
     * picker; the paint, crop, tune, filter and blur sessions each show controls wired to
     * view-model methods; an idle session shows a spacer; any other type returns early. Each
     * callback object is read back through composer.L() and rebuilt only when the view model has
     * changed or the stored value is the ky0.a marker.
     */
    public static final void EditorToolContent(ToolSession session, Map map, EditorViewModel viewModel, b03 composer, int i) {
        map.getClass();
        viewModel.getClass();
        composer.a0(-1718160856);
        // Each parameter gets its own bit pair OR'd onto the caller's flags: session gives 4 or 2,
        // map gives 32 or 16, and viewModel gives 256 or 128, depending on what the composer
        // checks return for each.
        int changed = (composer.f(session) ? 4 : 2) | i | (composer.f(map) ? 32 : 16) | (composer.h(viewModel) ? 256 : 128);

        // When composer.Q returns false, no branch runs and composer.T() is called instead. Either
        // way, the restart registration at the end still runs.
        if (composer.Q(changed & 1, (changed & 0x93) != 146)) {
            qj5 empty = ky0.a;
            if (session == null) {
                composer.Z(-1885136026);
                // invalid is 1 when the viewModel bits equal 256 or composer.h reports the view
                // model. Otherwise the dispatcher stored by an earlier pass is reused as it is.
                int invalid = (changed & 0x380) != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    // The dispatcher carries the view model, the target method's name and JVM
                    // descriptor, and an arity of 1 that matches the single parameter in that
                    // descriptor.
                    ActionDispatcher openTool = new ActionDispatcher(1, viewModel, EditorViewModel.class, "openTool",
                            "openTool(Lintechsolutions/photoenhancer/features/editor/state/EditorTool;)V", 0, (byte) 4);
                    composer.i0(openTool);
                    remembered = openTool;
                }
                ToolPickerUi.ToolPicker((my2) (rr3) remembered, composer, 0);
                composer.q(false);
            } else if (session instanceof PaintSession) {
                composer.Z(-1885133926);
                PaintOptionsState paintState = ((PaintSession) session).options;
                int invalid = (changed & 0x380) != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    ActionDispatcher updatePaint = new ActionDispatcher(1, viewModel, EditorViewModel.class, "updatePaint",
                            "updatePaint(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 7);
                    composer.i0(updatePaint);
                    remembered = updatePaint;
                }
                PaintTools.PaintOptionsPanel(paintState, (my2) (rr3) remembered, composer, 0);
                composer.q(false);
            } else if (session instanceof CropSession) {
                composer.Z(-1885130997);
                CropState cropState = ((CropSession) session).live;
                int viewModelBits = changed & 0x380;
                int invalid = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    // The crop panel's first two callbacks are DispatchAction objects over the
                    // same view model, told apart only by their byte tag.
                    remembered = new DispatchAction(viewModel, (byte) 2);
                    composer.i0(remembered);
                }
                ky2 primaryAction = (ky2) remembered;
                int invalid2 = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    remembered2 = new DispatchAction(viewModel, (byte) 3);
                    composer.i0(remembered2);
                }
                ky2 secondaryAction = (ky2) remembered2;
                int invalid3 = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered3 = composer.L();
                if (invalid3 != 0 || remembered3 == empty) {
                    ActionDispatcher setAspect = new ActionDispatcher(1, viewModel, EditorViewModel.class, "setAspect", "setAspect(I)V", 0, (byte) 8);
                    composer.i0(setAspect);
                    remembered3 = setAspect;
                }
                my2 onAspect = (my2) (rr3) remembered3;
                int invalid4 = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered4 = composer.L();
                if (invalid4 != 0 || remembered4 == empty) {
                    // Arity 0 here matches resetCrop's empty descriptor, in contrast to the
                    // one-argument dispatchers above.
                    remembered4 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "resetCrop", "resetCrop()V", 0, (byte) 6);
                    composer.i0(remembered4);
                }
                AppComposeUtils.ImageEnhancerMenu(cropState, primaryAction, secondaryAction, onAspect, (ky2) (rr3) remembered4, composer, 0);
                composer.q(false);
            } else if (session instanceof TuneSession) {
                composer.Z(-1885120744);
                TuneSession tuneSession = (TuneSession) session;
                TuneAdjustment tune = tuneSession.adjustment;
                TuneValues value = tuneSession.values;
                int viewModelBits = changed & 0x380;
                int invalid = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    ActionDispatcher selectTune = new ActionDispatcher(1, viewModel, EditorViewModel.class, "selectTune",
                            "selectTune(Lintechsolutions/photoenhancer/features/editor/model/TuneAdjustment;)V", 0,
                            (byte) 9);
                    composer.i0(selectTune);
                    remembered = selectTune;
                }
                my2 onSelectTune = (my2) (rr3) remembered;
                // This callback is also rebuilt when session's bits equal 4, because
                // SessionUpdateLambda captures the session as well as the view model and would
                // otherwise keep a stale session.
                int invalid2 = (viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1) | ((changed & 0xe) == 4 ? 1 : 0);
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    remembered2 = new SessionUpdateLambda(viewModel, session, (byte) 5);
                    composer.i0(remembered2);
                }
                TuneControls.TuneSlider(tune, value, onSelectTune, (az2) remembered2, composer, 0);
                composer.q(false);
            } else if (session instanceof FilterSession) {
                composer.Z(-1885115034);
                FilterOption selectedFilter = ((FilterSession) session).filter;
                int viewModelBits = changed & 0x380;
                int invalid = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    ActionDispatcher selectFilter = new ActionDispatcher(1, viewModel, EditorViewModel.class, "selectFilter", "selectFilter(Ljava/lang/String;)V", 0, (byte) 10);
                    composer.i0(selectFilter);
                    remembered = selectFilter;
                }
                my2 onSelectFilter = (my2) (rr3) remembered;
                int invalid2 = viewModelBits != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    ActionDispatcher setIntensity = new ActionDispatcher(1, viewModel, EditorViewModel.class, "setFilterIntensity", "setFilterIntensity(F)V", 0, (byte) 5);
                    composer.i0(setIntensity);
                    remembered2 = setIntensity;
                }
                // Only this branch uses map, so its bits (changed & 0x70) are passed on to
                // FilterList. The other panels receive 0.
                TuneControls.FilterList(selectedFilter, map, onSelectFilter, (my2) (rr3) remembered2, composer, changed & 0x70);
                composer.q(false);
            } else if (session instanceof BlurSession) {
                composer.Z(-1885110990);
                float f = ((BlurSession) session).strength;
                int invalid = (changed & 0x380) != 256 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    ActionDispatcher setBlur = new ActionDispatcher(1, viewModel, EditorViewModel.class, "setBlur", "setBlur(F)V", 0, (byte) 6);
                    composer.i0(setBlur);
                    remembered = setBlur;
                }
                TuneControls.BlurStrengthSlider(f, (my2) (rr3) remembered, composer, 0);
                composer.q(false);
            } else {
                // For an unrecognised session type, the Z/q(false) pair is still closed before
                // returning. The early return skips the restart registration below, unlike every
                // other path.
                if (!(session instanceof IdleSession)) {
                    composer.Z(-1885136186);
                    composer.q(false);
                    com.inmobi.media.kp.c();
                    return;
                }
                composer.Z(-1885108571);
                // An idle session emits lt4.a with the modifier ln6.e builds from ql4.b and 1.0,
                // and wires up no callbacks.
                lt4.a(composer, ln6.e(ql4.b, 1.0f));
                composer.q(false);
            }
        } else {
            composer.T();
        }
        // If composer.s() yields a scope, its d field gets a restarter holding the same session,
        // map and view model, together with the caller's original i rather than the computed
        // changed.
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        restartScope.d = new EditorToolContentRestarter(session, map, viewModel, i);
    }

    /**
     * The counterpart of EditorToolContent for the bar above the panel. A null session gets the
     * bottom bar with close, undo, redo and done, plus the exporting flag. Paint, crop and tune
     * sessions get an action bar with undo and redo. Filter and blur sessions get an action bar
     * with no undo or redo. An idle session gets a spacer.
     */
    public static final void SessionBar(EditorUiState state, EditorViewModel viewModel, ky2 onApply, b03 composer, int i) {
        state.getClass();
        viewModel.getClass();
        onApply.getClass();
        composer.a0(-2119217842);
        // Here the view model is the second parameter, so its bits are 32 or 16 and the reuse
        // checks below test changed & 0x70 against 32. state uses 4 or 2, and onApply uses 256 or
        // 128.
        int changed = i | (composer.f(state) ? 4 : 2) | (composer.h(viewModel) ? 32 : 16) | (composer.h(onApply) ? 256 : 128);
        if (composer.Q(changed & 1, (changed & 0x93) != 146)) {
            ToolSession session = state.session;
            qj5 empty = ky0.a;
            if (session == null) {
                composer.Z(-753843308);
                // canRedo and canUndo are read again on every pass and are never cached, so the
                // bar always reflects the current state.
                boolean canRedo = state.canRedo();
                boolean canUndo = state.canUndo();
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher requestClose = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "requestClose", "requestClose()V", 0, (byte) 7);
                    composer.i0(requestClose);
                    remembered = requestClose;
                }
                ky2 onClose = (ky2) (rr3) remembered;
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    NoArgActionDispatcher undo = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "undo", "undo()V", 0, (byte) 18);
                    composer.i0(undo);
                    remembered2 = undo;
                }
                ky2 onUndo = (ky2) (rr3) remembered2;
                int invalid3 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered3 = composer.L();
                if (invalid3 != 0 || remembered3 == empty) {
                    NoArgActionDispatcher redo = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "redo", "redo()V", 0, (byte) 19);
                    composer.i0(redo);
                    remembered3 = redo;
                }
                ky2 onRedo = (ky2) (rr3) remembered3;
                int invalid4 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered4 = composer.L();
                if (invalid4 != 0 || remembered4 == empty) {
                    remembered4 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "done", "done()V", 0, (byte) 20);
                    composer.i0(remembered4);
                }
                EmojiHelper.BottomBar(canRedo, canUndo, onClose, onUndo, onRedo, (ky2) (rr3) remembered4, state.isExporting, composer, 0);
                composer.q(false);
            } else if (session instanceof PaintSession) {
                composer.Z(-753837815);
                String string = k05.q(R.string.ie_tool_paint, composer);
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher cancel = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "cancelSession", "cancelSession()V", 0, (byte) 21);
                    composer.i0(cancel);
                    remembered = cancel;
                }
                ky2 onCancel = (ky2) (rr3) remembered;
                boolean canRedo = state.canRedo();
                boolean canUndo = state.canUndo();
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    NoArgActionDispatcher undo = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "undo", "undo()V", 0, (byte) 22);
                    composer.i0(undo);
                    remembered2 = undo;
                }
                ky2 onUndo = (ky2) (rr3) remembered2;
                int invalid3 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered3 = composer.L();
                if (invalid3 != 0 || remembered3 == empty) {
                    remembered3 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "redo", "redo()V", 0, (byte) 23);
                    composer.i0(remembered3);
                }
                // Paint is the only branch that applies through the caller's onApply rather than
                // the view model's applySession, which is why onApply's bits (changed & 0x380) are
                // passed on here.
                EmojiHelper.ActionBar(string, onCancel, onApply, canRedo, canUndo, onUndo, (ky2) (rr3) remembered3, composer, changed & 0x380, 0);
                composer.q(false);
            } else if (session instanceof CropSession) {
                composer.Z(-753829710);
                String string = k05.q(R.string.ie_tool_crop, composer);
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher cancel = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "cancelSession", "cancelSession()V", 0, (byte) 24);
                    composer.i0(cancel);
                    remembered = cancel;
                }
                ky2 onCancel = (ky2) (rr3) remembered;
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    NoArgActionDispatcher apply = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "applySession", "applySession()V", 0, (byte) 25);
                    composer.i0(apply);
                    remembered2 = apply;
                }
                ky2 onApplySession = (ky2) (rr3) remembered2;
                boolean canRedo = state.canRedo();
                boolean canUndo = state.canUndo();
                int invalid3 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered3 = composer.L();
                if (invalid3 != 0 || remembered3 == empty) {
                    NoArgActionDispatcher undo = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "undo", "undo()V", 0, (byte) 8);
                    composer.i0(undo);
                    remembered3 = undo;
                }
                ky2 onUndo = (ky2) (rr3) remembered3;
                int invalid4 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered4 = composer.L();
                if (invalid4 != 0 || remembered4 == empty) {
                    remembered4 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "redo", "redo()V", 0, (byte) 9);
                    composer.i0(remembered4);
                }
                // Crop and tune both apply through the view model's applySession and pass 0 for
                // both trailing arguments.
                EmojiHelper.ActionBar(string, onCancel, onApplySession, canRedo, canUndo, onUndo, (ky2) (rr3) remembered4, composer, 0, 0);
                composer.q(false);
            } else if (session instanceof TuneSession) {
                composer.Z(-753821326);
                String string = k05.q(R.string.ie_tool_tune, composer);
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher cancel = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "cancelSession", "cancelSession()V", 0, (byte) 10);
                    composer.i0(cancel);
                    remembered = cancel;
                }
                ky2 onCancel = (ky2) (rr3) remembered;
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    NoArgActionDispatcher apply = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "applySession", "applySession()V", 0, (byte) 11);
                    composer.i0(apply);
                    remembered2 = apply;
                }
                ky2 onApplySession = (ky2) (rr3) remembered2;
                boolean canRedo = state.canRedo();
                boolean canUndo = state.canUndo();
                int invalid3 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered3 = composer.L();
                if (invalid3 != 0 || remembered3 == empty) {
                    NoArgActionDispatcher undo = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "undo", "undo()V", 0, (byte) 12);
                    composer.i0(undo);
                    remembered3 = undo;
                }
                ky2 onUndo = (ky2) (rr3) remembered3;
                int invalid4 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered4 = composer.L();
                if (invalid4 != 0 || remembered4 == empty) {
                    remembered4 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "redo", "redo()V", 0, (byte) 13);
                    composer.i0(remembered4);
                }
                EmojiHelper.ActionBar(string, onCancel, onApplySession, canRedo, canUndo, onUndo, (ky2) (rr3) remembered4, composer, 0, 0);
                composer.q(false);
            } else if (session instanceof FilterSession) {
                composer.Z(-753813009);
                String string = k05.q(R.string.ie_tool_filter, composer);
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher cancel = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "cancelSession", "cancelSession()V", 0, (byte) 14);
                    composer.i0(cancel);
                    remembered = cancel;
                }
                ky2 onCancel = (ky2) (rr3) remembered;
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    remembered2 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "applySession", "applySession()V", 0, (byte) 15);
                    composer.i0(remembered2);
                }
                // Filter and blur pass false, false and null for the undo and redo slots, and 120
                // as the last argument instead of the 0 that the other calls use.
                EmojiHelper.ActionBar(string, onCancel, (ky2) (rr3) remembered2, false, false, null, null, composer, 0, 120);
                composer.q(false);
            } else if (session instanceof BlurSession) {
                composer.Z(-753808819);
                String string = k05.q(R.string.ie_tool_blur, composer);
                int viewModelBits = changed & 0x70;
                int invalid = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered = composer.L();
                if (invalid != 0 || remembered == empty) {
                    NoArgActionDispatcher cancel = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "cancelSession", "cancelSession()V", 0, (byte) 16);
                    composer.i0(cancel);
                    remembered = cancel;
                }
                ky2 onCancel = (ky2) (rr3) remembered;
                int invalid2 = viewModelBits != 32 && !composer.h(viewModel) ? 0 : 1;
                Object remembered2 = composer.L();
                if (invalid2 != 0 || remembered2 == empty) {
                    remembered2 = new NoArgActionDispatcher(0, viewModel, EditorViewModel.class, "applySession", "applySession()V", 0, (byte) 17);
                    composer.i0(remembered2);
                }
                EmojiHelper.ActionBar(string, onCancel, (ky2) (rr3) remembered2, false, false, null, null, composer, 0, 120);
                composer.q(false);
            } else {
                // An unknown session type closes its Z/q(false) pair and returns before the
                // restart registration, as in EditorToolContent.
                if (!(session instanceof IdleSession)) {
                    composer.Z(-753843407);
                    composer.q(false);
                    com.inmobi.media.kp.c();
                    return;
                }
                composer.Z(-753804756);
                // The idle spacer is built from ql4.b and 56.0, where the idle spacer in
                // EditorToolContent uses 1.0.
                lt4.a(composer, ln6.e(ql4.b, 56.0f));
                composer.q(false);
            }
        } else {
            composer.T();
        }
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        restartScope.d = new SessionBarRestarter(state, viewModel, onApply, i);
    }

    /**
     * The ContentLambda around content is built only when the stored value is the ky0.a marker and
     * is never rebuilt afterwards, so later passes keep the lambda from the first pass. It is
     * passed to p31.e together with modifier and the flag 6.
     */
    public static final void ScreenContent(tl4 modifier, ww0 content, b03 composer, int i) {
        composer.a0(-1948719341);
        if (composer.Q(i & 1, (i & 0x93) != 146)) {
            Object remembered = composer.L();
            if (remembered == ky0.a) {
                remembered = new ContentLambda(content, (byte) 4);
                composer.i0(remembered);
            }
            p31.e(modifier, (az2) remembered, composer, 6);
        } else {
            composer.T();
        }
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        // The restarter keeps modifier, content and the caller's i, and does not use any computed
        // flags.
        restartScope.d = new ScreenContentRestarter(modifier, content, i, (byte) 0);
    }

    /**
     * Flags are packed in three-bit slots, one per parameter: i uses 4 or 2, z 32 or 16, f 256 or
     * 128, f2 2048 or 1024, modifier 16384 or 8192, i2 131072 or 65536, z2 1048576 or 524288,
     * leading 8388608 or 4194304, trailing 67108864 or 33554432. A slot that is already non-zero
     * in i3 skips its composer check.
     */
    public static final void SliderControl(int i, boolean z, float f, float f2, tl4 modifier, int i2, boolean z2, ww0 leading, ww0 trailing, b03 composer, int i3, int i5) {
        composer.a0(-189243372);
        int changed;
        if ((i3 & 6) == 0) {
            changed = (composer.d(i) ? 4 : 2) | i3;
        } else {
            changed = i3;
        }
        if ((i3 & 48) == 0) {
            changed |= composer.g(z) ? 32 : 16;
        }
        if ((i3 & 384) == 0) {
            changed |= composer.c(f) ? 256 : 128;
        }
        if ((i3 & 3072) == 0) {
            changed |= composer.c(f2) ? 2048 : 1024;
        }
        if ((i3 & 24576) == 0) {
            changed |= composer.f(modifier) ? 16384 : 8192;
        }
        if ((196608 & i3) == 0) {
            changed |= composer.d(i2) ? 131072 : 65536;
        }
        // Bit 64 in i5 means z2 was not supplied. Its slot is then forced to 1572864, and z2
        // becomes true just before it is used.
        int useDefaultZ2 = i5 & 64;
        if (useDefaultZ2 != 0) {
            changed |= 1572864;
        } else if ((i3 & 1572864) == 0) {
            changed |= composer.g(z2) ? 1048576 : 524288;
        }
        if ((i3 & 12582912) == 0) {
            changed |= composer.h(leading) ? 8388608 : 4194304;
        }
        if ((i3 & 100663296) == 0) {
            changed |= composer.h(trailing) ? 67108864 : 33554432;
        }
        if (composer.Q(changed & 1, (changed & 0x2492493) != 38347922)) {
            if (useDefaultZ2 != 0) {
                z2 = true;
            }
            // The layout lambda is rebuilt when any captured parameter's slot shows a change.
            // modifier's slot (0xe000) is left out because modifier goes straight to p31.e and is
            // not captured.
            int invalid = ((changed & 0x70) == 32 ? 1 : 0) | ((changed & 0x380) == 256 ? 1 : 0) | ((changed & 0x1c00) == 2048 ? 1 : 0)
                    | ((changed & 0xe) == 4 ? 1 : 0) | ((0x1c00000 & changed) == 8388608 ? 1 : 0)
                    | ((0x380000 & changed) == 1048576 ? 1 : 0) | ((0x70000 & changed) == 131072 ? 1 : 0)
                    | ((0xe000000 & changed) == 67108864 ? 1 : 0);
            Object remembered = composer.L();
            if (invalid != 0 || remembered == ky0.a) {
                SliderLayoutLambda layoutLambda = new SliderLayoutLambda(z, f, f2, i, z2, i2, leading, trailing);
                composer.i0(layoutLambda);
                remembered = layoutLambda;
            }
            // Shifting right by 12 and masking with 14 moves modifier's slot (bits 13 to 15,
            // 0xe000) down to bits 1 to 3, which is the only part of the flags p31.e receives.
            p31.e(modifier, (az2) remembered, composer, (changed >> 12) & 14);
        } else {
            composer.T();
        }
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        // The restarter receives z2 after defaulting, but only when the Q branch ran. It also
        // receives the original i3 and i5, so the default flag in i5 is applied again on a rerun.
        restartScope.d = new ParamForwardInvoker(i, z, f, f2, modifier, i2, z2, leading, trailing, i3, i5);
    }

    public static final void BackHandler(int i, b03 composer) {
        composer.a0(1718347260);
        // Unlike the other functions, the second argument to Q here is simply i != 0.
        if (composer.Q(i & 1, i != 0)) {
            View view = (View) composer.j(eg.f);
            boolean changed = composer.h(view);
            Object remembered = composer.L();
            // The DispatchLambda2 around the view is rebuilt when composer.h reports the view or
            // when the stored value is the ky0.a marker, so a different View gets a new lambda.
            if (changed || remembered == ky0.a) {
                remembered = new DispatchLambda2(view, (byte) 5);
                composer.i0(remembered);
            }
            zb4.b(view, (my2) remembered, composer);
        } else {
            composer.T();
        }
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        restartScope.d = new RestartLambda((byte) 21, i);
    }

    public static final void HostContainer(ww0 content, b03 composer, int i) {
        composer.a0(-1335550693);
        if (composer.Q(i & 1, (i & 3) != 2)) {
            Object remembered = composer.L();
            // The ByteDispatchFunction is built once and never rebuilt, because its construction
            // depends on no parameter.
            if (remembered == ky0.a) {
                remembered = new ByteDispatchFunction((byte) 21);
                composer.i0(remembered);
            }
            my2 callback = (my2) remembered;
            AtomicInteger idCounter = hc6.a;
            sq0 modifier = new sq0(callback);

            kc4 measurePolicy = ee0.c(l43.d, false);
            // Long.hashCode folds composer.T's 64 bits into an int, computed as (int)(v ^ (v >>>
            // 32)), and that int is the value written under l43.x below.
            int keyHash = Long.hashCode(composer.T);
            oc5 localMap = composer.l();
            tl4 materialized = dg.J(composer, modifier);
            dy0.s2.getClass();
            composer.c0();
            // The composer.S test chooses between composer.k(bv3.U) and composer.l0(). After that,
            // the measure policy, the local map, the hash and the modifier are written under their
            // l43 keys. xt4.w runs between the hash write and the modifier write, and content is
            // emitted last.
            if (composer.S) {
                composer.k(bv3.U);
            } else {
                composer.l0();
            }
            xt4.A(l43.w, composer, measurePolicy);
            xt4.A(l43.v, composer, localMap);
            Integer hashValue = keyHash;
            xt4.A(l43.x, composer, hashValue);
            xt4.w(composer);
            xt4.A(l43.u, composer, materialized);
            cv1.z(6, content, composer, true);
        } else {
            composer.T();
        }
        bu5 restartScope = composer.s();
        if (restartScope == null) return;

        restartScope.d = new ContentLambda(content, i, (byte) 5);
    }

    /**
     * Finds the position of an alignment line for placeable. A value the placeable already records
     * is used first; otherwise the child's position is taken and shifted by the child's offset.
     * Integer.MIN_VALUE means the line is absent, both from a stored null and from the child.
     */
    public static final int calculateAlignmentLine(s74 placeable, xb line) {
        s74 child = placeable.A0();
        // A null child is passed to rh3.c with a message; the code below uses child
        // unconditionally.
        if (child == null) {
            rh3.c("Child of " + placeable + " cannot be null when calculating alignment line");
        }
        if (placeable.F0().a().containsKey(line)) {
            Integer num = (Integer) placeable.F0().a().get(line);
            return num != null ? num.intValue() : Integer.MIN_VALUE;
        }
        int position = child.V(line);
        if (position == Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        // placeable.L0() runs with child.o and placeable.p temporarily set to true. Afterwards,
        // child.o is restored from the value read earlier off placeable.o, and placeable.p from
        // its own saved value.
        boolean wasPlacingForAlignment = placeable.o;
        boolean wasShallowPlacing = placeable.p;
        child.o = true;
        placeable.p = true;
        placeable.L0();
        child.o = wasPlacingForAlignment;
        placeable.p = wasShallowPlacing;
        // H0 packs two 32-bit values into one long. A c93 line adds the low half, and any other
        // line adds the high half. For example, with H0 = (5L << 32) | 7 and position 10, a c93
        // line gives 17 and any other line gives 15.
        return position + ((int) (line instanceof c93 ? child.H0() & 4294967295L : child.H0() >> 32));
    }

    /**
     * Only the first font in the list is ever tried. An empty list goes straight to the fallback.
     * Results are cached per font under the lock in cache.e: non-null values go in cache.c, while
     * null results are stored as qw(null) in cache.d, so a font that produced nothing is not
     * loaded again.
     */
    public static final k85 resolveWithCache(ArrayList fonts, oi7 request, kt cache, wg loader, o8 fallback) {
        if (fonts.size() > 0) {
            yy5 font = (yy5) fonts.get(0);

            font.getClass();

            Object value;
            qw cached;
            j64 lock = (j64) cache.e;
            // The lookup checks cache.c first and then cache.d. A hit in cache.d yields a qw
            // holding null, which leads to the fallback below without calling the loader.
            synchronized (lock) {
                rw key = new rw(font);
                cached = (qw) ((b84) cache.c).get(key);
                if (cached == null) {
                    cached = (qw) ((wp4) cache.d).g(key);
                }
            }
            if (cached != null) {
                value = cached.a;
            } else {
                // If the loader throws, the fallback result takes its place and is cached under
                // this font's key like any loaded value.
                try {
                    value = loader.d(font);
                } catch (Exception e) {
                    value = fallback.invoke(request);
                }
                rw key = new rw(font);
                // Lookup and store use separate synchronized blocks, and the load runs outside the
                // lock.
                synchronized ((j64) cache.e) {
                    if (value == null) {
                        ((wp4) cache.d).n(key, new qw(null));
                    } else {
                        ((b84) cache.c).put(key, new qw(value));
                    }
                }
            }
            // A null value, whether freshly loaded or cached, is replaced by the fallback before
            // sp0.G combines it with the font and the request's b, c and d fields.
            Object resolved = value == null ? fallback.invoke(request) : value;
            Object typeface = sp0.G(request.d, resolved, font, request.b, request.c);
            return new k85(null, typeface);
        }
        Object typeface = fallback.invoke(request);
        return new k85(null, typeface);
    }

    /**
     * UUID.fromString rejects malformed text by throwing, and a null argument throws
     * NullPointerException. Every Throwable is wrapped in oz5, so the method returns false on any
     * failure and true otherwise.
     */
    public static final boolean isUuid(String text) {
        Object result;
        try {
            result = UUID.fromString(text);
        } catch (Throwable e) {
            result = new oz5(e);
        }
        return !(result instanceof oz5);
    }

    /**
     * Applies transform to the three string fields of the item and to the same three fields of
     * each face, preserving face order. A null slug stays null and never reaches transform.
     */
    public static final HistoryItem mapStrings(HistoryItem item, my2 transform) {
        String createdAt = (String) transform.invoke(item.getCreatedAt());
        String experienceSlug = (String) transform.invoke(item.getExperienceSlug());
        String slug = item.getSlug();
        String convertedSlug = slug != null ? (String) transform.invoke(slug) : null;

        // Map the faces
        Iterable faces = (Iterable) item.getFaces();
        // The list is presized from ns0.m0(faces, 10) and holds new HistoryFace objects; the
        // original faces are left unchanged.
        ArrayList mappedFaces = new ArrayList<>(ns0.m0(faces, 10));
        for (HistoryFace face : (Iterable<HistoryFace>) faces) {
            String faceCreatedAt = (String) transform.invoke(face.getCreatedAt());
            String faceExperienceSlug = (String) transform.invoke(face.getExperienceSlug());

            String faceSlug = face.getSlug();
            String faceConvertedSlug = faceSlug != null ? (String) transform.invoke(faceSlug) : null;

            mappedFaces.add(new HistoryFace(faceCreatedAt, faceExperienceSlug, faceConvertedSlug));
        }

        // copyWith receives the transformed values along with 127 as its last argument; the other
        // fields of the item come from the original.
        return HistoryItem.copyWith(item, createdAt, experienceSlug, convertedSlug, mappedFaces, 127);
    }

    /**
     * Returns null when the key is missing or its value is not an nq3, and also when the value is
     * a dq3. Every other nq3 yields its c() string.
     */
    public static final String resolveStringValue(String str, hq3 json) {
        Object value = json.get(str);
        nq3 primitive = null;
        if (value instanceof nq3) {
            primitive = (nq3) value;
        }

        if (primitive == null) return null;

        nh3 nullMarker = qp3.a;
        if (primitive instanceof dq3) return null;

        return primitive.c();
    }

    public static final long getAxisConstraints(long j, boolean z) {
        // When z is true, only g51.h(j) is carried into the new value, as j51.b's second argument
        // with 13. When z is false, only g51.g(j) is carried, as the fourth argument with 7. All
        // other arguments are 0.
        return z ? j51.b(0, g51.h(j), 0, 0, 13) : j51.b(0, 0, 0, g51.g(j), 7);
    }

    /**
     * Picks a highlighted product and two others. The highlighted one is the first product with an
     * eligible intro offer; failing that, the first that ProductChecks.isTrialOffer accepts;
     * failing both, null. The others are the products that rl3.f does not match against the
     * highlighted product's vendor id.
     */
    public static DiscountPaywallState findSeparatedPair(List list) {
        // The getClass call only null-checks list. products is the same list under another type,
        // and it is iterated three times.
        list.getClass();
        Iterable products = (Iterable) list;

        PaywallProduct highlighted = null;
        for (Object product : products) {
            if (((PaywallProduct) product).hasEligibleIntroOffer) {
                highlighted = (PaywallProduct) product;
                break;
            }
        }

        if (highlighted == null) {
            for (Object product : products) {
                if (ProductChecks.isTrialOffer((PaywallProduct) product)) {
                    highlighted = (PaywallProduct) product;
                    break;
                }
            }
        }

        ArrayList others = new ArrayList<>();
        for (Object product : products) {
            if (!rl3.f(((PaywallProduct) product).vendorProductId, highlighted != null ? highlighted.vendorProductId : null)) {
                others.add(product);
            }
        }

        // With fewer than two others the result is null. Otherwise the first two others fill the
        // pair, in list order, and the first one's vendor id is passed as the final argument.
        if (others.size() < 2) return null;

        return new DiscountPaywallState(list, highlighted, (PaywallProduct) others.get(0), (PaywallProduct) others.get(1), false, ((PaywallProduct) others.get(0)).vendorProductId);
    }

    /**
     * Like collectNodes, but starts at reader.i and walks up to the outermost group. Each ancestor
     * is recorded with the value reader.a gave for its child. A reader with f set, or with c equal
     * to 0, returns b92.b without walking.
     */
    public static final List getAllChildren(uo6 reader) {
        if (reader.f || reader.c == 0) {
            return b92.b;
        }

        by0 collector = new ct5(reader);
        int index = reader.i;
        int[] groups = reader.b;
        // The first offset is the distance from xo6.d for the current group to reader.l. Every
        // later offset is reader.a of the group just visited.
        Object lastOffset = reader.l - xo6.d(index, groups);

        int currentKey = index;
        while (currentKey >= 0) {
            Object nodeData;
            if (reader.k(currentKey)) {
                nodeData = reader.p(currentKey, groups);
            } else {
                nodeData = ky0.a;
            }
            collector.p(reader.i(currentKey), nodeData, reader.a.i(currentKey), lastOffset);
            lastOffset = reader.a(currentKey);
            currentKey = reader.q(currentKey);
        }
        return (ArrayList) collector.b;
    }

    /**
     * Walks a writer's groups from i upward, like the reader walks. num seeds the first offset and
     * num2 overrides the starting parent. A writer with w set, or with o() equal to 0, returns
     * b92.b.
     */
    public static final List collectNodesFrom(yo6 writer, Integer num, int i, Integer num2) {
        Object offset = num;
        if (writer.w || writer.o() == 0) {
            return b92.b;
        }

        by0 collector = new ct5(writer);
        int parent;
        // When num2 is null, the parent is writer.v. If that is negative, the parent is looked up
        // with writer.F.
        if (num2 != null) {
            parent = num2;
        } else {
            parent = writer.v;
            if (parent < 0) {
                parent = writer.F(i, writer.b);
            }
        }
        // With no num, the first offset is computed as writer.i minus writer.O for the group's
        // index, plus b from the writer.s entry for i when one exists (0 otherwise).
        if (num == null) {
            int slot = writer.i;
            int[] groups = writer.b;
            int base = slot - writer.O(writer.q(i), groups);
            vj3 metadata = writer.s;
            lp4 entry;
            int extra;
            if (metadata != null && (entry = (lp4) metadata.b(i)) != null) {
                extra = entry.b;
            } else {
                extra = 0;
            }
            num = base + extra;
            offset = num;
        }

        // Group records are five ints wide. If i's record lies past the end of writer.b, the walk
        // starts one level up at the parent, taking the parent's key and its own parent.
        int address = writer.q(i) * 5;
        int[] groups = writer.b;
        int key;
        if (address < groups.length) {
            key = writer.r(i);
        } else {
            int next = parent >= 0 ? writer.F(parent, groups) : parent;
            key = writer.r(parent);
            i = parent;
            parent = next;
        }

        while (i >= 0) {
            int index = writer.q(i);
            // The node data slot is used only when bit 0x20000000 is set in the record's second
            // int; otherwise the ky0.a marker is recorded.
            collector.p(key, (writer.b[index * 5 + 1] & 0x20000000) != 0 ? writer.s(i) : ky0.a, writer.P(i), offset);
            offset = writer.b(i);
            if (parent >= 0) {
                int next = writer.F(parent, writer.b);
                key = writer.r(parent);
                i = parent;
                parent = next;
                continue;
            }
            i = parent;
        }
        return (ArrayList) collector.b;
    }

    public static List getChildNodes(yo6 writer) {
        // Starts from writer.t, letting collectNodesFrom compute both the first offset and the
        // parent.
        return collectNodesFrom(writer, null, writer.t, null);
    }

    /**
     * Throws g13 carrying str when z is false, and does nothing otherwise.
     */
    public static void require(String str, boolean z) throws g13 {
        if (!z) {
            throw new g13(str);
        }
    }

    /**
     * The lower bound is checked first, so when i2 is greater than i3, any value below i2 returns
     * i2. For example, clamp(5, 0, 3) is 3, clamp(-1, 0, 3) is 0, and clamp(5, 10, 3) is 10.
     */
    public static int clamp(int i, int i2, int i3) {
        if (i < i2) return i2;
        if (i > i3) return i3;
        return i;
    }

    public static byte[] deflate(byte[] bytes) throws IOException {
        // Level 1 is Deflater.BEST_SPEED. With the default constructor the output is zlib-wrapped,
        // the same format the default Inflater in inflateStream reads.
        Deflater deflater = new Deflater(1);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // try-with-resources closes the stream first, which finishes the compressed data. The
        // finally block then ends the deflater, because a DeflaterOutputStream given its own
        // Deflater does not end it on close.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(bytes);
        } finally {
            deflater.end();
        }

        return byteArrayOutputStream.toByteArray();
    }

    public static boolean containsValue(pl1 map, Object obj) {
        Iterator it = map.entrySet().iterator();
        it.getClass();

        // A null target matches only null values, using ==. Any other target uses obj.equals on
        // each value. Both cases are a linear scan that stops at the first match.
        if (obj == null) {
            while (it.hasNext()) {
                if (((Map.Entry) it.next()).getValue() == null) return true;
            }
            return false;
        }
        while (it.hasNext()) {
            if (obj.equals(((Map.Entry) it.next()).getValue())) return true;
        }
        return false;
    }

    /**
     * An int[] is copied into a new long[] with each element widened, and a long[] is returned as
     * the same instance without copying. Any other argument, including null, yields null.
     */
    public static long[] toLongArray(Serializable serializable) {
        if (serializable instanceof int[]) {
            long[] result = new long[((int[]) serializable).length];

            for (int i = 0; i < ((int[]) serializable).length; i++) {
                result[i] = ((int[]) serializable)[i];
            }

            return result;
        } else if (serializable instanceof long[]) {
            return (long[]) serializable;
        } else {
            return null;
        }
    }

    public static boolean mapsEqual(Object obj, Map map) {
        // True for the same instance. Any other Map is compared through entrySet equality, which
        // does not depend on order. A non-Map or null obj gives false.
        if (map == obj) {
            return true;
        } else if (obj instanceof Map) {
            Map otherMap = (Map) obj;
            return map.entrySet().equals(otherMap.entrySet());
        } else {
            return false;
        }
    }

    /**
     * Searches the whole table, from 0 to reader.c. The reader is released through reader.c() in
     * the finally block, even when the search throws.
     */
    public static final Integer findAnchorIndex(vo6 table, nz0 target) {
        uo6 reader = table.f();
        try {
            return searchAnchor(reader, target, 0, reader.c);
        } finally {
            reader.c();
        }
    }

    /**
     * A depth-first, pre-order search over the sibling groups in [i, i2) that returns the index of
     * the first match, or null if none is found. Each group spans from i to i plus its size at
     * groups[i * 5 + 3]. For example, a group at 0 with size 4 has its children searched in 1 to
     * 4, and the next sibling starts at 4.
     */
    public static final Integer searchAnchor(uo6 reader, nz0 target, int i, int i2) {
        int[] groups = reader.b;

        while (i < i2) {
            int end = groups[(i * 5) + 3] + i;

            // A group matches only if reader.j accepts it, its key is 206, rl3.f accepts its node
            // against qy0.e, and its first slot holds an f03 whose a is a zz2 whose b is the
            // target by reference.
            if (reader.j(i) && reader.i(i) == 206 && rl3.f(reader.p(i, groups), qy0.e)) {
                Object value = reader.h(i, 0);

                f03 holder = value instanceof f03 ? (f03) value : null;
                vw5 contents = holder != null ? holder.a : null;

                zz2 anchoredGroup = contents instanceof zz2 ? (zz2) contents : null;

                if (anchoredGroup != null && anchoredGroup.b == target) return i;
            }

            // Only groups that reader.d accepts are searched recursively, and a hit there ends the
            // whole search immediately.
            if (reader.d(i)) {
                Integer found = searchAnchor(reader, target, i + 1, end);
                if (found != null) {
                    return found.intValue();
                }
            }

            i = end;
        }
        return null;
    }

    /**
     * Same caching pattern as getRoundedFormatColorFill: the first call builds one filled path
     * closed by path.a(), stores it in roundedCloseCache, and later calls return that cached icon.
     */
    public static final ge3 getRoundedClose() {
        ge3 icon = roundedCloseCache;
        if (icon != null) {
            return icon;
        }
        fe3 builder = new fe3("Rounded.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = cp7.a;
        uq6 fill = new uq6(ts0.b);
        f95 path = j85.c(18.3f, 5.71f);
        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.g(12.0f, 10.59f);
        path.g(7.11f, 5.7f);
        path.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.g(10.59f, 12.0f);
        path.g(5.7f, 16.89f);
        path.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f);
        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.g(12.0f, 13.41f);
        path.h(4.89f, 4.89f);
        path.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
        path.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
        path.g(13.41f, 12.0f);
        path.h(4.89f, -4.89f);
        path.c(0.38f, -0.38f, 0.38f, -1.02f, 0.0f, -1.4f);
        path.a();
        fe3.a(builder, path.a, 0, fill);
        ge3 b = builder.b();
        roundedCloseCache = b;
        return b;
    }

    /**
     * Calls path.d with the length f2 * f and the fixed values 180 and 90, then path.c with x
     * equal to f2 * f and y equal to 0. Math.sin of 90 degrees converted to radians yields exactly
     * 1.0, and of 0 it yields 0.0. For example, f = 2 and f2 = 3 give d(6, 180, 90) followed by
     * c(6.0, 0.0).
     */
    public void drawRotatedLine(ci6 path, float f, float f2) {
        path.d(f2 * f, 180.0f, 90.0f);
        double dSin = Math.sin(Math.toRadians(90.0d));
        double d = f2;
        double d2 = f;
        path.c((float) (dSin * d * d2), (float) (Math.sin(Math.toRadians(0.0d)) * d * d2));
    }
}

/*
 * Exposes a NodeMap as a Set that writes through to the map. Mode 0 treats members as Map.Entry
 * pairs, and any other mode treats them as keys. Lookups go through findNode, so removals and
 * clears change the map itself. The size is the map's count in both modes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapEntrySetView extends AbstractSet {
    /**
     * Zero is the entry view, and every other value is the key view.
     */
    public final byte mode;
    public final NodeMap map;

    public MapEntrySetView(NodeMap hashMap, byte mode) {
        super();
        this.mode = mode;
        this.map = hashMap;
    }

    @Override
    public final void clear() {
        // Both modes clear the whole map.
        byte b = this.mode;
        final NodeMap hashMap = this.map;
        switch (b) {
            default: {
                hashMap.clear();
                break;
            }
            case 0: {
                hashMap.clear();
                break;
            }
        }
    }

    @Override
    public final boolean contains(final Object o) {
        final byte mode = this.mode;
        final NodeMap hashMap = this.map;
        switch (mode) {
            default: {
                // In key mode, membership is just a key lookup in the map.
                return hashMap.containsKey(o);
            }
            case 0: {
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    final Object key = entry.getKey();
                    Node node;
                    // A null key never matches, so an entry with a null key is reported absent.
                    if (key == null) {
                        node = null;
                    }
                    else {
                        Node found;
                        try {
                            found = hashMap.findNode(key, false);
                        }
                        catch (ClassCastException ex) {
                            found = null;
                        }
                        node = found;
                    }
                    Node match = node;
                    // The entry counts only if the stored value also matches. With a map holding a
                    // → 1, the entry (a, 1) is found and (a, 2) is not.
                    if (node == null || !Objects.equals(node.value, entry.getValue())) {
                        match = null;
                    }
                    if (match != null) {
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            default: {
                // The iterator receives 1 for key mode and 0 for entry mode, so it yields whatever
                // this view holds.
                return new NodeIterator(this.map, (byte)1);
            }
            case 0: {
                return new NodeIterator(this.map, (byte)0);
            }
        }
    }

    @Override
    public final boolean remove(Object o) {
        byte b = this.mode;
        NodeMap hashMap = this.map;
        switch (b) {
            default: {
                Node node = null;
                if (o != null) {
                    try {
                        node = hashMap.findNode(o, false);
                    }
                    catch (final ClassCastException ex) {
                        // a key of a foreign type is simply not present
                    }
                }
                if (node != null) {
                    // In key mode, the node for the key is unlinked from the map when one is
                    // found.
                    hashMap.removeNode(node, true);
                }
                return node != null;
            }
            case 0: {
                if (o instanceof Map.Entry) {
                    final Map.Entry entry = (Map.Entry)o;
                    final Object key = entry.getKey();
                    Node node;
                    if (key == null) {
                        node = null;
                    }
                    else {
                        Node found;
                        try {
                            found = hashMap.findNode(key, false);
                        }
                        catch (ClassCastException ex2) {
                            found = null;
                        }
                        node = found;
                    }
                    Node match = null;
                    // In entry mode, removal requires both the key and the value to match, so (a,
                    // 2) leaves a → 1 untouched.
                    if (node != null && Objects.equals(node.value, entry.getValue())) {
                        match = node;
                    }
                    if (match != null) {
                        hashMap.removeNode(match, true);
                        return true;
                    }
                }
                return false;
            }
        }
    }

    @Override
    public final int size() {
        byte b = this.mode;
        NodeMap hashMap = this.map;
        switch (b) {
            default: {
                return hashMap.count;
            }
            case 0: {
                return hashMap.count;
            }
        }
    }
}

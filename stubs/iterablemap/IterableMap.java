// Stand-in for AndroidX's safe iterable map: entries in insertion order and the live iterators.
package iterablemap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class IterableMap {
    public final List<Map.Entry<Object, Object>> entries = new ArrayList<>();
    public final WeakHashMap<MapIterator, Boolean> iterators = new WeakHashMap<>();

    public MapIterator iterator() {
        // Walks a copy; AndroidX's iterator skips entries removed meanwhile.
        return new MapIterator(new ArrayList<>(entries));
    }
}

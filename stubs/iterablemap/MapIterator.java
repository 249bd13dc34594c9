// Stand-in for AndroidX's safe iterable map iterator: walks the entries it was given.
package iterablemap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapIterator implements Iterator<Map.Entry<Object, Object>> {
    private final List<Map.Entry<Object, Object>> entries;
    private int index;

    public MapIterator(List<Map.Entry<Object, Object>> entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.get(index++);
    }
}

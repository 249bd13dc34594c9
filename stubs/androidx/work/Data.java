// Stand-in for AndroidX WorkManager's input data: a map whose getString(key) reads a string.
package androidx.work;

import java.util.HashMap;

public final class Data extends HashMap<String, Object> {
    public String getString(String key) {
        Object value = get(key);
        return value instanceof String ? (String) value : null;
    }
}

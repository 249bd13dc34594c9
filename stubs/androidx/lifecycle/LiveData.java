// Stand-in for AndroidX's LiveData: lock, observers, value, pending value and dispatch flags.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public final iterablemap.IterableMap observers = new iterablemap.IterableMap();
    public Object data;
    public Object pendingData = NOT_SET;
    public boolean dispatchingValue;
    public boolean dispatchInvalidated;
}

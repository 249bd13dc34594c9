// Stand-in for AndroidX's LiveData: lock, observers, value, pending value and dispatch flags.
package androidx.lifecycle;

public class m_2 {
    public static final Object h = new Object();
    public final Object a = new Object();
    public final iterablemap.IterableMap b = new iterablemap.IterableMap();
    public Object c;
    public Object d = h;
    public boolean e;
    public boolean f;
}

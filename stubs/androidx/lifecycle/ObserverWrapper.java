// Stand-in for AndroidX LiveData's observer wrapper (only cast to).
package androidx.lifecycle;

public final class ObserverWrapper {
}

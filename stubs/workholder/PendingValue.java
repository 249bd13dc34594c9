// Stand-in for AndroidX LiveData's pending value holder.
package workholder;

public final class PendingValue {
    public Object pending;
}

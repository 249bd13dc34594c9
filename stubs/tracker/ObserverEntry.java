// Stand-in for Room's observer entry (only cast to).
package tracker;

public final class ObserverEntry {
}

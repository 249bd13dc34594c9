// Stand-in for AndroidX WorkManager's stored work spec.
package workspec;

public final class WorkSpecEntry {
    public final String id;
    public boolean requiresCharging;

    public WorkSpecEntry(String id) {
        this.id = id;
    }
}

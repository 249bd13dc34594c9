// Stand-in for AndroidX WorkManager's constraint tracker: checks the charging constraint.
package constraints;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import workspec.WorkSpecEntry;

public final class ConstraintsTracker {
    private final Context context;
    private final List<WorkSpecEntry> specs = new ArrayList<>();

    /**
     * Executor and callback are ignored, so no constraint change is reported; allConstraintsMet
     * checks charging alone.
     */
    public ConstraintsTracker(Context context, Executor executor, ConstraintTrackingWorker callback) {
        this.context = context;
    }

    public void replace(List<WorkSpecEntry> specs) {
        this.specs.clear();
        this.specs.addAll(specs);
    }

    public boolean allConstraintsMet(String id) {
        for (WorkSpecEntry spec : specs) {
            if (spec.id.equals(id) && spec.requiresCharging && !pluggedIn()) {
                return false;
            }
        }
        return true;
    }

    private boolean pluggedIn() {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery != null && battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
    }
}

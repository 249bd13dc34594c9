// Stand-in for AndroidX WorkManager's worker that runs a delegate once its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DispatchRunnable;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public static final String p = "ConstraintTrackingWorker";
    public final WorkerParameters k;
    public final Object l = new Object();
    public volatile boolean m;
    public final futures.ListenableResult n = new futures.ListenableResult();
    public ListenableWorker o;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.k = parameters;
    }

    @Override
    public futures.ListenableResult startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(this, 23));
        return n;
    }
}

// Stand-in for AndroidX WorkManager's worker that runs a delegate once its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.core.DispatchRunnable;

public final class ConstraintTrackingWorker extends ListenableWorker {
    public static final String TAG = "ConstraintTrackingWorker";
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final futures.ListenableResult future = new futures.ListenableResult();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.workerParameters = parameters;
    }

    @Override
    public futures.ListenableResult startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(this, 23));
        return future;
    }
}

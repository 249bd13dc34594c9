// Stand-in for AndroidX WorkManager's synchronous worker: doWork runs on the background executor.
package androidx.work;

import android.content.Context;

import app.core.DispatchRunnable;

public abstract class Worker extends ListenableWorker {
    public final futures.ListenableResult future = new futures.ListenableResult();

    public Worker(Context context, WorkerParameters parameters) {
        super(context, parameters);
    }

    public abstract workbase.WorkResult doWork();

    @Override
    public futures.ListenableResult startWork() {
        getBackgroundExecutor().execute(new DispatchRunnable(this, 14));
        return future;
    }
}

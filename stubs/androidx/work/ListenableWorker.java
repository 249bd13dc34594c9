// Stand-in for AndroidX WorkManager's base worker.
package androidx.work;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

public abstract class ListenableWorker {
    private final Context context;
    private final WorkerParameters parameters;

    /**
     * Null context or parameters are kept here; the real constructor throws
     * IllegalArgumentException for either.
     */
    public ListenableWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public UUID getId() {
        return parameters.id;
    }

    public Data getInputData() {
        return parameters.inputData;
    }

    public WorkerFactory getWorkerFactory() {
        return parameters.workerFactory;
    }

    public Executor getTaskExecutor() {
        return parameters.taskExecutor;
    }

    public Executor getBackgroundExecutor() {
        return parameters.backgroundExecutor;
    }

    public abstract futures.ListenableResult startWork();
}

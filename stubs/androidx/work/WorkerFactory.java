// Stand-in for AndroidX WorkManager's worker factory: builds the named worker class.
package androidx.work;

import android.content.Context;

public class WorkerFactory {
    /**
     * Unlike WorkManager, no createWorker call precedes the reflective fallback.
     */
    public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, WorkerParameters parameters) {
        try {
            return Class.forName(className).asSubclass(ListenableWorker.class)
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, parameters);
        } catch (ReflectiveOperationException | ClassCastException ex) {
            return null;
        }
    }
}

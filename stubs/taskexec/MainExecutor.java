// Stand-in for AndroidX's main-thread task executor.
package taskexec;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutor {
    private static MainExecutor instance;
    public final Handler delegate = new Handler(Looper.getMainLooper());

    public static synchronized MainExecutor getInstance() {
        if (instance == null) {
            instance = new MainExecutor();
        }
        return instance;
    }
}

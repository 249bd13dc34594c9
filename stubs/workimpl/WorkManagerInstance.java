// Stand-in for AndroidX WorkManager: one instance whose database holds work specs by id, in memory.
package workimpl;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workspec.WorkSpecEntry;

public final class WorkManagerInstance {
    private static WorkManagerInstance instance;
    public final SpecStore database = new SpecStore();

    /**
     * Created on demand here; WorkManagerImpl throws IllegalStateException unless initialized or
     * configurable.
     */
    public static synchronized WorkManagerInstance getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerInstance();
        }
        return instance;
    }

    public static final class SpecStore {
        public final Map<String, WorkSpecEntry> specs = new ConcurrentHashMap<>();

        public SpecStore specDao() {
            return this;
        }

        public WorkSpecEntry findSpec(String id) {
            return specs.get(id);
        }
    }
}

// Stand-in for the ads SDK's task queue (not rebuilt here).
package adkit;

import java.util.ArrayDeque;

public final class AdTaskQueue {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();

    public void drain() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
    }
}

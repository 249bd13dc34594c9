// Stand-in for Guava's settable listenable future.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public final class ListenableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }

    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, throwable) -> executor.execute(listener));
    }
}

// Stand-in for Play services tasks' completion listener.
package tasks;

import app.core.Callback;

public final class CompletionListener {
    private final Callback callback;

    public CompletionListener(Callback callback) {
        this.callback = callback;
    }

    public void notifyCompleted() {
        callback.onComplete();
    }
}

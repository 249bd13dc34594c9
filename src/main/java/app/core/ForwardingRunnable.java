/*
 * Runs one of two forwarding actions chosen by kind. Kind 12 evaluates the held string as
 * JavaScript in the held web view. Kind 22 completes a constraint-tracking worker's result future
 * from a finished delegate future. Any other kind does nothing. The fields are set once in the
 * constructors and only read in run, so an instance always forwards the same value to the same
 * target.
 */
package app.core;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.CompletionException;

/**
 * Runnable that hands a value on to its target, picking the action by kind.
 */
public final class ForwardingRunnable implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public ForwardingRunnable(Object target, Object value, int kind, boolean flag) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    public ForwardingRunnable(int kind, Object target, Object value) {
        this(target, value, kind, false);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 12: {
                ((consent.FormWebView) target).evaluateJavascript((String) value, null);
                return;
            }
            case 22: {
                // The delegate's finished future is forwarded unless constraints became unmet.
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) target;
                // The worker's lock keeps the read of areConstraintsUnmet and the set on the
                // future together, so code that takes the same lock cannot change the flag between
                // the two.
                synchronized (worker.lock) {
                    if (worker.areConstraintsUnmet) {
                        worker.future.set(new workbase.RetryResult());
                    } else {
                        try {
                            // A failed delegate surfaces from join as CompletionException. Its
                            // cause is unwrapped, so the worker's future fails with the delegate's
                            // own exception rather than the wrapper.
                            worker.future.set(((futures.ListenableResult) value).join());
                        } catch (CompletionException ex) {
                            worker.future.setException(ex.getCause());
                        }
                    }
                }
                return;
            }
        }
    }
}

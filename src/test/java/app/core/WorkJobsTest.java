/*
 * Tests a Worker subclass and ConstraintTrackingWorker, which takes a delegate class name from its
 * input data, plus DispatchRunnable kinds 22, 1 and 3. Both executors in the worker parameters run
 * submitted work on the calling thread, so outcome can join a future straight after startWork.
 * track optionally registers a work spec with a charging requirement and sets the unmet flag. It
 * then returns either the worker's result or the throwable the future failed with.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import workbase.FailureResult;
import workbase.RetryResult;
import workbase.WorkResult;

/** Workers, the constraint-tracking delegate, task completion and the ad task queue. */
@RunWith(RobolectricTestRunner.class)
public class WorkJobsTest {
    /**
     * One shared instance lets assertSame prove that the delegate's doWork result passes through
     * unchanged.
     */
    static final WorkResult RESULT = new WorkResult();
    private final Context context = RuntimeEnvironment.getApplication();
    private final Executor direct = Runnable::run;

    /** The delegate worker that the app's callers hand in. */
    public static class Delegate extends Worker {
        public Delegate(Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        /**
         * The throw key fails startWork itself before doWork runs, whereas fail makes doWork
         * throw.
         */
        @Override
        public futures.ListenableResult startWork() {
            if (getInputData().containsKey("throw")) {
                throw new IllegalStateException("startWork");
            }
            return super.startWork();
        }

        @Override
        public WorkResult doWork() {
            if (getInputData().containsKey("fail")) {
                throw new IllegalStateException("doWork");
            }
            return RESULT;
        }
    }

    private static Object outcome(futures.ListenableResult future) {
        // Folds either completion into one value, the throwable if the future failed and the
        // result otherwise, so both cases can be asserted with the same call.
        return future.handle((value, thrown) -> thrown != null ? thrown : value).join();
    }

    private WorkerParameters parameters(UUID id, String className, String flag) {
        Data data = new Data();
        data.put("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className);
        // The delegate only checks whether the flag key is present, not its value.
        data.put(flag, true);
        return new WorkerParameters(id, data, direct, direct, new WorkerFactory());
    }

    private Object track(String className, Boolean requiresCharging, boolean unmet, String flag) {
        UUID id = UUID.randomUUID();
        // A null requiresCharging registers no work spec, and the worker answers that with
        // failure.
        if (requiresCharging != null) {
            workspec.WorkSpecEntry spec = new workspec.WorkSpecEntry(id.toString());
            spec.requiresCharging = requiresCharging;
            workimpl.WorkManagerInstance.getInstance(context).database.specs.put(spec.id, spec);
        }
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, parameters(id, className, flag));
        worker.areConstraintsUnmet = unmet;
        return outcome(worker.startWork());
    }

    @Test
    public void workerCompletesWithDoWorkResult() {
        assertSame(RESULT, outcome(new Delegate(context, parameters(UUID.randomUUID(), null, "")).startWork()));
        Object failed = outcome(new Delegate(context, parameters(UUID.randomUUID(), null, "fail")).startWork());
        assertEquals("doWork", ((IllegalStateException) failed).getMessage());
    }

    @Test
    public void constraintTrackingWorkerDelegates() {
        String delegate = Delegate.class.getName();
        // A valid delegate with constraints met passes RESULT through. A null or unknown class
        // name, a missing spec, or a throwing startWork each give FailureResult. The same throw
        // with constraints unmet gives RetryResult instead.
        assertSame(RESULT, track(delegate, false, false, ""));
        assertTrue(track(null, false, false, "") instanceof FailureResult);
        assertTrue(track("no.such.Worker", false, false, "") instanceof FailureResult);
        assertTrue(track(delegate, null, false, "") instanceof FailureResult);
        assertTrue(track(delegate, false, false, "throw") instanceof FailureResult);
        assertTrue(track(delegate, false, true, "throw") instanceof RetryResult);
        // The sticky battery broadcast with plugged set to 0 reports the device unplugged, so a
        // spec that requires charging gets RetryResult.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, 0));
        assertTrue(track(delegate, true, false, "") instanceof RetryResult);
    }

    @Test
    public void completionCallbackRunsUnderHandlerLock() {
        tasks.CompletionHandler handler = new tasks.CompletionHandler(new tasks.TaskSource());
        boolean[] heldLock = new boolean[1];
        // The listener records whether the handler's lock is held while it runs. Kind 22 on a
        // CompletionHandler must call it inside that lock.
        handler.source.listener = new tasks.CompletionListener(() -> heldLock[0] = Thread.holdsLock(handler.lock));
        new DispatchRunnable(handler, 22).run();
        assertTrue(heldLock[0]);
    }

    @Test
    public void adTasksDrainInOrderAndPendingValueStays() {
        adkit.AdTaskQueue queue = new adkit.AdTaskQueue();
        List<Integer> ran = new ArrayList<>();
        queue.tasks.add(() -> ran.add(1));
        queue.tasks.add(() -> ran.add(2));
        // Kind 1 drains the queue in insertion order and leaves it empty.
        new DispatchRunnable(queue, 1).run();
        assertEquals(Arrays.asList(1, 2), ran);
        assertTrue(queue.tasks.isEmpty());

        workholder.PendingValue pending = new workholder.PendingValue();
        pending.pending = "value";
        // Kind 3 leaves the pending value in place.
        new DispatchRunnable(pending, 3).run();
        assertEquals("value", pending.pending);
    }
}

/*
 * Runs one of many unrelated actions on a target object, picked by an integer kind fixed at
 * construction, so one Runnable class can be posted to handlers, executors, views or futures.
 * run() casts target to the type its kind expects, so a mismatched target and kind fail with
 * ClassCastException. Some kinds act inline; others call private helpers that read the same target
 * field. Kind 4 reposts itself on the list's animation queue, kind 13 must run on the main thread,
 * and kind 23 hands further work to a ForwardingRunnable listening on a delegate's future.
 */
package app.core;

import adkit.AdSession;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.FormAssets;
import com.google.android.gms.internal.ads.InitializationStatusListener;
import com.google.android.gms.internal.ads.RemoteAdListener;
import com.jdragon.battery2.MainActivity;

import consent.ConsentException;
import consent.ConsentState;

import widgets.DropDownList;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;
import org.json.JSONObject;

import adclient.AdEventListener;
import adclient.FailedAdLoader;
import adclient.FailedAdManager;
import adclient.FailedInitializer;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    /**
     * Selects the branch in run(); any value not matched by a case, including negatives and values
     * above 27, falls to the default branch that hides the activity's navigation bar.
     */
    public final int kind;

    public DispatchRunnable(apiclient.ApiManager manager, adlog.AdTask task) {
        this.kind = 9;
        this.target = task;
    }

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always stores kind 3 regardless of the kind argument, so the pending holder is always
     * handled by the kind-3 branch.
     */
    public DispatchRunnable(workholder.PendingValue pending, int kind) {
        this.kind = 3;
        this.target = pending;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((OverlayController) this.target).dismiss();
                return;
            }
            case 1: {
                adkit.AdTaskQueue queue = (adkit.AdTaskQueue) this.target;
                queue.drain();
                return;
            }
            case 2: {
                ((AdSession) this.target).refresh();
                return;
            }
            case 3: {
                Object pending = ((workholder.PendingValue) this.target).pending;
                return;
            }
            case 4: {
                // Auto-scroll step: advances the list and reposts itself while animating
                autoscroll.AutoScroller scroller = (autoscroll.AutoScroller) this.target;
                DropDownList list = scroller.target;
                autoscroll.ScrollRamp ramp = scroller.ramp;
                // Once animating is false this branch does nothing and does not repost, which ends
                // the scroll loop.
                if (scroller.animating) {
                    // A pending reset restarts the ramp clock at the current animation time, so
                    // the first step measures elapsed time from now rather than from a stale
                    // timestamp.
                    if (scroller.needsReset) {
                        scroller.needsReset = false;
                        long now = ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastDeltaTime = now;
                        ramp.stopValue = 0.5F;
                    }
                    // Because && binds tighter than ||, scrolling stops either when a stop time is
                    // set and the ramp-down period after it has fully passed, or when
                    // shouldAnimate() reports false.
                    if (ramp.stopTime > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownDuration
                            || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    } else {
                        // When needsCancel is set, a synthetic ACTION_CANCEL is sent once so the
                        // list drops any touch gesture in progress; the event is recycled right
                        // after use.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            list.onTouchEvent(event);
                            event.recycle();
                        }
                        if (ramp.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float value = ramp.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - ramp.lastDeltaTime;
                        ramp.lastDeltaTime = currentAnimationTimeMillis;
                        // The ramp value v is shaped by 4v - 4v², which peaks at 1 when v is 0.5
                        // and falls to 0 at v = 0 and v = 1; for example v = 0.5, 16 ms elapsed
                        // and targetVelocity 0.5 give 16 × 1 × 0.5 = 8 pixels, and the int cast
                        // truncates toward zero.
                        int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * ramp.targetVelocity);
                        autoscroll.ListScrollCompat.scrollBy(scroller.listView, delta);
                        // Reposting for the next animation frame keeps the loop going until the
                        // stop check above clears animating.
                        viewcompat.ViewPosting.postOnAnimation(list, this);
                    }
                }
                return;
            }
            case 5: {
                // Collects invalidated table ids under the close lock
                tracker.ChangeTracker changeTracker = (tracker.ChangeTracker) this.target;
                // The read side of the close lock is held while the log is read so the database is
                // not closed mid-query; the finally block releases it on every path, including the
                // early returns.
                Lock myLock = changeTracker.database.closeLock.readLock();
                Set<Integer> hashSet = null;

                try {
                    myLock.lock();

                    if (!changeTracker.ensureInitialized()) {
                        return;
                    }

                    // Atomically consumes the refresh request, so a run proceeds only when a
                    // refresh was pending and two concurrent runs cannot both proceed for the same
                    // request.
                    if (!changeTracker.pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }

                    // Skips the read while the writable database is inside a transaction.
                    if (changeTracker.database.openHelper.writableDatabase().delegate
                            .inTransaction()) {
                        return;
                    }
                    tracker.TrackedDatabase trackedDatabase = changeTracker.database;
                    // Without write-ahead logging the log table is read directly; with it, the
                    // read and cleanup run in a non-exclusive transaction that is marked
                    // successful and always ended in finally.
                    if (!trackedDatabase.writeAheadLogging) {
                        hashSet = this.getInvalidatedTableIds();
                    } else {
                        sqlwrapper.SqlDatabase writableDatabase = trackedDatabase.openHelper.writableDatabase();
                        writableDatabase.beginTransactionNonExclusive();
                        try {
                            hashSet = this.getInvalidatedTableIds();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException ex) {
                    // A closed or failing database is only logged; if the read itself fails,
                    // hashSet stays null and no observers are visited.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", ex);
                } finally {
                    myLock.unlock();
                }

                // Observers are visited only when at least one table id was found, and only while
                // holding the observers lock.
                if (hashSet != null && !hashSet.isEmpty()) {
                    synchronized (changeTracker.observers) {
                        iterablemap.MapIterator iterator = changeTracker.observers.iterator();
                        if (iterator.hasNext()) {
                            ((tracker.ObserverEntry) ((Map.Entry) iterator.next()).getValue()).getClass();
                            throw null;
                        }
                    }
                }
                return;
            }
            case 6: {
                ((apiclient.ClientConnection) this.target).handleConnected();
                return;
            }
            case 7: {
                apiservice.ServiceClient client =
                        ((apiclient.ClientConnection) ((holders.ValueHolder) this.target).value).client;
                // The disconnect reason is the client's class name followed by the sign-out
                // message.
                client.disconnect(client.getClass().getName()
                        .concat(" disconnecting because it was signed out."));
                return;
            }
            case 8: {
                apiclient.SignInHandler handler = (apiclient.SignInHandler) this.target;
                handler.listener.report(new apiresult.ConnectionStatus(4));
                return;
            }
            case 9: {
                throw null;
            }
            case 10: {
                androidx.activity.c_2.h((androidx.activity.c_2) this.target);
                return;
            }
            case 11: {
                final apiresult.StatusDialogFragment st = (apiresult.StatusDialogFragment) this.target;
                Dialog dialog = st.dialog;
                // Dismissal is forwarded only when a dialog exists; with no dialog this kind does
                // nothing.
                if (dialog != null) {
                    st.onDismiss(dialog);
                    return;
                }
                return;
            }
            case 12: {
                ((androidx.fragment.app.o_2) this.target).I();
                break;
            }
            case 13: {
                this.postPendingValue();
                return;
            }
            case 14: {
                workbase.WorkResult tmp;
                final Worker st = (Worker) this.target;
                // Any Throwable from doWork, errors included, completes the future exceptionally
                // instead of escaping the runnable, so code waiting on the future sees the
                // failure.
                try {
                    tmp = st.doWork();
                    st.future.set(tmp);
                } catch (Throwable throwable) {
                    st.future.setException(throwable);
                }

                return;
            }
            case 15: {
                Context context = (Context) ((appset.AppSetStore) this.target).context;

                // A value of -1 means no last-used time was ever stored, and such an id is never
                // expired here.
                long lastUsedTime = appset.AppSetStore.preferences(context).getLong("app_set_id_last_used_time", -1L);
                // The stored id expires 390 days after its last use
                long expiryTime;
                if (lastUsedTime != -1L) {
                    expiryTime = lastUsedTime + 33696000000L;
                } else {
                    expiryTime = -1L;
                }

                // Example: with a last use at time T ms, the id is cleared only once the current
                // time exceeds T + 33,696,000,000 ms.
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    // commit() returns false on failure; that failure is only logged, and the
                    // second removal is still attempted.
                    if (!appset.AppSetStore.preferences(context).edit().remove("app_set_id").commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName.length() != 0
                                        ? "Failed to clear app set ID generated for App ".concat(packageName)
                                        : new String("Failed to clear app set ID generated for App "));
                    }
                    // The last-used time is removed separately from the id, from the preference
                    // file opened by name, so either removal can fail alone.
                    if (!context.getSharedPreferences("app_set_id_storage", 0)
                            .edit()
                            .remove("app_set_id_last_used_time")
                            .commit()) {
                        String packageName = String.valueOf(context.getPackageName());
                        Log.e(
                                "AppSet",
                                packageName.length() != 0
                                        ? "Failed to clear app set ID last used time for App ".concat(packageName)
                                        : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                return;
            }
            case 16: {
                graphics.FadingDrawable st = (graphics.FadingDrawable) this.target;
                st.animate(true);
                // Invalidating after animate(true) requests a redraw so the change becomes
                // visible.
                st.invalidateSelf();
                return;
            }
            case 17: {
                ConsentException tmp;
                final consent.FormLoader st = (consent.FormLoader) this.target;
                tmp = new ConsentException("Web view timed out.", 4);
                // getAndSet(null) takes and clears the pending callback in one atomic step; if it
                // was already taken, this timeout reports nothing.
                consent.FormLoadCallback callback = (consent.FormLoadCallback) st.pendingCallback.getAndSet(null);
                if (callback != null) {
                    callback.onFailure(tmp.toError());
                }
                return;
            }
            case 18: {
                FormAssets assets = (FormAssets) this.target;
                consent.StoredInfo information = assets.storedInfo;
                String appIcon;
                String informationStr;
                JSONObject dict;
                JSONObject comformed;

                // The payload has up to three keys: app_name, app_icon and stored_infos_map.
                dict = new JSONObject();
                appIcon = null;
                try {
                    dict.put("app_name", assets.application.getPackageManager()
                            .getApplicationLabel(assets.application.getApplicationInfo())
                            .toString());
                    Drawable drawable = assets.application.getPackageManager()
                            .getApplicationIcon(assets.application.getApplicationInfo());
                    // The icon is drawn onto an ARGB bitmap of its intrinsic size, compressed to
                    // PNG at quality 100 and base64-encoded without line breaks into a data URI.
                    if (drawable != null) {
                        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        drawable.draw(canvas);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        appIcon = "data:image/png;base64,".concat(String.valueOf(Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP)));
                    }
                    // org.json's put removes the key when the value is null, so an app with no
                    // icon drawable sends no app_icon entry.
                    dict.put("app_icon", appIcon);

                    comformed = new JSONObject();

                    // Each stored info entry is copied unchanged into a nested object.
                    for (String key : (Set<String>) information.asMap().keySet()) {
                        Object value = information.asMap().get(key);
                        comformed.put(key, value);
                    }
                    dict.put("stored_infos_map", comformed);
                } catch (JSONException ex) {
                }

                {
                    // This block runs even after a swallowed JSONException, so the form may
                    // receive only the keys added before the failure.
                    consent.FormWebView webView = assets.formLoader.webView;
                    informationStr = dict.toString();
                    webView.getClass();
                    // The JSON text is inlined as the argument of a JavaScript call, which is
                    // posted to the web view's handler wrapped in a ForwardingRunnable of kind 12.
                    final String ioInput = "UMP_configureFormWithAppAssets(" + informationStr + ");";
                    webView.handler.post(new ForwardingRunnable(12, webView, ioInput));
                }
                return;
            }
            case 19: {
                this.clearPermissionAndFinish();
                return;
            }
            case 20: {
                DropDownList st = (DropDownList) this.target;
                // Clears the stored hover runnable before refreshing the drawable state.
                st.hoverRunnable = null;
                st.drawableStateChanged();
                return;
            }
            case 21: {
                Toolbar toolbar = (Toolbar) this.target;

                // Shows the overflow menu only when both the menu view and its presenter exist;
                // otherwise nothing happens.
                ActionMenuView actionMenuView = toolbar.menuView;
                if (actionMenuView != null) {
                    widgets.MenuPresenter presenter = actionMenuView.presenter;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                return;
            }
            case 22: {
                this.flushPending();
                return;
            }
            case 23: {
                this.delegateWork();
                return;
            }
            case 24: {
                FailedAdLoader tmp = (FailedAdLoader) this.target;
                // Failure is reported with code 1; a RemoteException from the listener is logged
                // and not rethrown.
                AdEventListener listener = tmp.owner.listener;
                if (listener != null) {
                    try {
                        listener.onFailedToLoad(1);
                    } catch (RemoteException ex) {
                        adlog.AdLog.warn("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 25: {
                FailedAdManager tmp = (FailedAdManager) this.target;
                // Same reporting as kind 24, but the listener is held directly on the manager
                // rather than on an owner.
                AdEventListener listener = tmp.listener;
                if (listener != null) {
                    try {
                        listener.onFailedToLoad(1);
                    } catch (RemoteException ex) {
                        adlog.AdLog.warn("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 26: {
                FailedInitializer tmp = (FailedInitializer) this.target;
                InitializationStatusListener statusListener = tmp.statusListener;
                if (statusListener != null) {
                    try {
                        // Reports initialization as complete with an empty status list; a remote
                        // failure is only logged.
                        statusListener.onComplete(Collections.EMPTY_LIST);
                    } catch (RemoteException ex) {
                        adlog.AdLog.warn("Could not notify onComplete event.", ex);
                    }
                }
                return;
            }
            case 27: {
                RemoteAdListener adListener = (RemoteAdListener) this.target;
                // A null listener is skipped; a remote failure is logged as an error and
                // swallowed.
                if (adListener != null) {
                    try {
                        adListener.onAdFailedToLoad(1);
                    } catch (RemoteException ex) {
                        adlog.AdLog.error("#007 Could not call remote method.", ex);
                    }
                }
                return;
            }
            default: {
                // Reached for any kind not matched above; the holder's value must be the main
                // activity.
                holders.ValueHolder onKeyboardShowCallback = (holders.ValueHolder) this.target;
                ((MainActivity) onKeyboardShowCallback.value).navBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Takes the value posted from another thread and dispatches it to observers on the main
     * thread.
     */
    private void postPendingValue() {
        Object pendingData;
        // The swap happens under dataLock, so a concurrent post sees either the old pending value
        // or NOT_SET, and each pending value is taken by one run.
        synchronized (((androidx.lifecycle.LiveData) target).dataLock) {
            pendingData = ((androidx.lifecycle.LiveData) target).pendingData;
            ((androidx.lifecycle.LiveData) target).pendingData = androidx.lifecycle.LiveData.NOT_SET;
        }
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) target;
        taskexec.MainExecutor.getInstance().delegate.getClass();
        // This method must run on the main thread; the value is assigned only after the check
        // passes.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        liveData.data = pendingData;
        // If dispatchingValue is already true, this call only sets dispatchInvalidated and returns;
        // the loop below keeps going while dispatchInvalidated is true.
        if (liveData.dispatchingValue) {
            liveData.dispatchInvalidated = true;
            return;
        }
        liveData.dispatchingValue = true;
        iterablemap.AdditionsIterator iterator;
        while (true) {
            // Each pass clears the invalidation flag and starts a fresh iterator registered in the
            // map's iterators, so a nested set during dispatch makes the loop start again.
            liveData.dispatchInvalidated = false;
            iterablemap.IterableMap observers = liveData.observers;
            iterator = new iterablemap.AdditionsIterator(observers);
            observers.iterators.put(iterator, Boolean.FALSE);
            if (iterator.hasNext()) {
                break;
            }
            // With no observers the loop ends unless a nested call invalidated it meanwhile, and
            // dispatchingValue is reset so the next value can dispatch.
            if (!liveData.dispatchInvalidated) {
                liveData.dispatchingValue = false;
                return;
            }
        }
        androidx.lifecycle.ObserverWrapper observer = (androidx.lifecycle.ObserverWrapper) ((Map.Entry) iterator.next()).getValue();
        throw null;
    }

    /**
     * Writes the string NULL under the permission key in the app's preference file and finishes
     * the activity when any of three checks holds: stored consent status is 2, a consent form is
     * held, or the current state is 3; otherwise it does nothing.
     */
    private void clearPermissionAndFinish() {
        consentflow.ConsentRequest target = (consentflow.ConsentRequest) this.target;
        ConsentState info = target.consent;
        Context context = target.context;
        Activity activity = target.activity;
        boolean initialized;
        synchronized (info.lock) {
            initialized = info.initialized;
        }
        // Status is read only after initialization; before that it counts as 0, so this first
        // check fails.
        if ((!initialized ? 0 : info.store.preferences.getInt("consent_status", 0)) == 2) {
            try {
                SharedPreferences.Editor editor = context.getSharedPreferences("Brightcell", 0).edit();
                editor.putString("Permission_Brightcell", "NULL");
                editor.commit();
            } catch (Exception e) {
            }
            // Preference errors are swallowed, so finish() runs even when the write fails; the
            // same holds in the two branches below.
            activity.finish();
        } else {
            // Second check: a form held through the weak reference counts as a reason to finish.
            if ((info.formHolder.formRef.get() != null ? 1 : 0) == 1) {
                try {
                    SharedPreferences.Editor editor = context.getSharedPreferences("Brightcell", 0).edit();
                    editor.putString("Permission_Brightcell", "NULL");
                    editor.commit();
                } catch (Exception e) {
                }
                activity.finish();
            } else {
                info.currentState();
                if (3 == info.currentState()) {
                    try {
                        SharedPreferences.Editor editor =
                                context.getSharedPreferences("Brightcell", 0).edit();
                        editor.putString("Permission_Brightcell", "NULL");
                        editor.commit();
                    } catch (Exception e) {
                    }
                    activity.finish();
                }
            }
        }
    }

    /**
     * Notifies the source's completion listener while holding the handler's lock, so the
     * notification is serialized with other code locking the same object.
     */
    private void flushPending() {
        tasks.CompletionHandler e = (tasks.CompletionHandler) this.target;
        synchronized (e.lock) {
            ((tasks.CompletionListener) e.source.listener).notifyCompleted();
        }
    }

    /**
     * Runs the worker named in the input data only when its constraints hold, completing this
     * worker's future with failure or retry, or handing off to the delegate's own future.
     */
    private void delegateWork() {
        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        final String className =
                constraintTrackingWorker
                        .getInputData()
                        .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        // An empty or missing class name ends in failure before any worker is created.
        if (TextUtils.isEmpty(className)) {
            workbase.WorkLogger.get().error(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            constraintTrackingWorker.future.set(new workbase.FailureResult());
            return;
        }

        constraintTrackingWorker.delegate =
                constraintTrackingWorker
                        .getWorkerFactory()
                        .createWorkerWithDefaultFallback(
                                constraintTrackingWorker.getApplicationContext(),
                                className,
                                constraintTrackingWorker.workerParameters);
        // A null delegate from the factory also ends in failure.
        if (constraintTrackingWorker.delegate == null) {
            workbase.WorkLogger.get().debug(ConstraintTrackingWorker.TAG, "No worker to delegate to.");
            constraintTrackingWorker.future.set(new workbase.FailureResult());
            return;
        }

        workspec.WorkSpecEntry spec =
                workimpl.WorkManagerInstance.getInstance(constraintTrackingWorker.getApplicationContext())
                        .database
                        .specDao()
                        .findSpec(constraintTrackingWorker.getId().toString());
        // Without a stored spec for this worker's id there are no constraints to check, so the
        // work fails.
        if (spec == null) {
            constraintTrackingWorker.future.set(new workbase.FailureResult());
            return;
        }

        constraints.ConstraintsTracker c = new constraints.ConstraintsTracker(
                constraintTrackingWorker.getApplicationContext(),
                constraintTrackingWorker.getTaskExecutor(),
                constraintTrackingWorker);
        // The tracker is given only this one spec, then asked whether all its constraints are met
        // for this id.
        c.replace(Collections.singletonList(spec));
        if (!c.allConstraintsMet(constraintTrackingWorker.getId().toString())) {
            workbase.WorkLogger.get()
                    .debug(
                            ConstraintTrackingWorker.TAG,
                            text.StringJoin.join("Constraints not met for delegate ", className, ". Requesting retry."));
            // Unmet constraints request a retry rather than a failure.
            constraintTrackingWorker.future.set(new workbase.RetryResult());
            return;
        }

        workbase.WorkLogger.get().debug(ConstraintTrackingWorker.TAG, text.StringJoin.join("Constraints met for delegate ", className));
        try {
            futures.ListenableResult future = constraintTrackingWorker.delegate.startWork();
            // The listener runs on the background executor once the delegate's future completes.
            future.addListener(
                    new ForwardingRunnable(constraintTrackingWorker, future, 22, false),
                    constraintTrackingWorker.getBackgroundExecutor());
        } catch (Throwable throwable) {
            workbase.WorkLogger logger = workbase.WorkLogger.get();
            String p = ConstraintTrackingWorker.TAG;
            logger.debug(p, text.StringJoin.join("Delegated worker ", className, " threw exception in startWork."), throwable);
            // When startWork throws, areConstraintsUnmet decides between retry and failure; it is
            // read while holding lock.
            synchronized (constraintTrackingWorker.lock) {
                if (constraintTrackingWorker.areConstraintsUnmet) {
                    workbase.WorkLogger.get().debug(p, "Constraints were unmet, Retrying.");
                    constraintTrackingWorker.future.set(new workbase.RetryResult());
                } else {
                    constraintTrackingWorker.future.set(new workbase.FailureResult());
                }
                return;
            }
        }
    }

    /**
     * Collects the first column of each modification-log row flagged invalidated = 1, closing the
     * cursor even on error; the cleanup statement runs only when at least one id was found, and an
     * empty set is returned otherwise.
     */
    public HashSet<Integer> getInvalidatedTableIds() {
        HashSet<Integer> invalidatedTableIds = new HashSet<>();

        Cursor cursor = ((tracker.ChangeTracker) target).database.query(
                new sqlquery.StatementQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 3));

        try {
            while (cursor.moveToNext()) {
                invalidatedTableIds.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }

        if (!invalidatedTableIds.isEmpty()) {
            ((tracker.ChangeTracker) target).cleanupStatement.execute();
        }
        return invalidatedTableIds;
    }
}

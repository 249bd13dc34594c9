/*
 * Drives three DispatchRunnable kinds and a parcel round trip under Robolectric. Kind 5 runs on a
 * ChangeTracker over a real SQLite database, kind 13 on a LiveData, and kind 15 on an AppSetStore
 * reading its shared preferences, while a ParcelableRequest is written to and read back from one
 * Parcel. Each test seeds state directly, runs the job synchronously, and then inspects the
 * database, fields, preferences or rebuilt object.
 */
package app.core;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import tracker.ChangeTracker;
import tracker.TrackedDatabase;

/** The invalidation tracker, live data's pending value, app set id expiry and the parcel round trip. */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Counts log rows still flagged as invalidated. Zero means the job reset every flag.
     */
    private static long invalidated(SQLiteDatabase db) {
        return DatabaseUtils.queryNumEntries(db, "room_table_modification_log", "invalidated = ?",
                new String[] {"1"});
    }

    @Test
    public void invalidatedTablesAreResetOnce() {
        sqlwrapper.SqlOpenHelper helper = new sqlwrapper.SqlOpenHelper(context, "tracker.db");
        TrackedDatabase database = new TrackedDatabase(helper);
        ChangeTracker tracker = new ChangeTracker(database);
        // ensureInitialized has to come first, because the insert below needs the modification log
        // table to exist.
        tracker.ensureInitialized();
        SQLiteDatabase db = helper.getWritableDatabase();
        // Two of the three rows start invalidated, and a single run of kind 5 must reset both.
        db.execSQL("INSERT INTO room_table_modification_log VALUES (1, 1), (2, 0), (3, 1)");
        new DispatchRunnable(tracker, 5).run();
        assertEquals(0, invalidated(db));

        // With write-ahead logging on and a refresh pending, the job must still reset table 2 and
        // must leave no transaction open.
        database.writeAheadLogging = true;
        tracker.pendingRefresh.set(true);
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = 2");
        new DispatchRunnable(tracker, 5).run();
        assertEquals(0, invalidated(db));
        assertFalse(db.inTransaction());

        // This time pendingRefresh is not set again after the previous run, so the flag stays at
        // 1. This shows that each reset consumes the pending refresh.
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = 2");
        new DispatchRunnable(tracker, 5).run();
        assertEquals(1, invalidated(db));

        // Reopened, the database has lost its temporary log: the failure is logged, not thrown.
        tracker.pendingRefresh.set(true);
        helper.close();
        new DispatchRunnable(tracker, 5).run();
        assertTrue(ShadowLog.getLogsForTag("ROOM").get(0).msg.startsWith("Cannot run invalidation tracker"));
    }

    @Test
    public void pendingValueIsPostedOnMainThreadOnly() throws Exception {
        androidx.lifecycle.LiveData liveData = new androidx.lifecycle.LiveData();
        // Kind 13 moves pendingData into data and leaves pendingData at NOT_SET, the marker for
        // nothing pending.
        liveData.pendingData = "value";
        new DispatchRunnable(liveData, 13).run();
        assertEquals("value", liveData.data);
        assertSame(androidx.lifecycle.LiveData.NOT_SET, liveData.pendingData);

        AtomicReference<Throwable> thrown = new AtomicReference<>();
        // The same job on a plain thread must throw IllegalStateException. The throwable is
        // captured because an exception on another thread would not fail the test, and join makes
        // the read happen after that thread ends.
        Thread background = new Thread(() -> {
            try {
                new DispatchRunnable(liveData, 13).run();
            } catch (Throwable t) {
                thrown.set(t);
            }
        });
        background.start();
        background.join();
        assertTrue(thrown.get() instanceof IllegalStateException);
    }

    @Test
    public void appSetIdExpiresAfter390Days() {
        SharedPreferences preferences = appset.AppSetStore.preferences(context);
        preferences.edit().putString("app_set_id", "id").commit();
        // With no last-used time stored, the id is kept.
        new DispatchRunnable(new appset.AppSetStore(context), 15).run();
        assertTrue(preferences.contains("app_set_id"));

        // One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000. Going back 389 days lands
        // inside the limit and 391 days outside it, which brackets the boundary.
        long day = 86_400_000L;
        preferences.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 389 * day).commit();
        new DispatchRunnable(new appset.AppSetStore(context), 15).run();
        assertTrue(preferences.contains("app_set_id"));

        preferences.edit().putLong("app_set_id_last_used_time", System.currentTimeMillis() - 391 * day).commit();
        new DispatchRunnable(new appset.AppSetStore(context), 15).run();
        // Expiry removes both the id and its timestamp key.
        assertFalse(preferences.contains("app_set_id"));
        assertFalse(preferences.contains("app_set_id_last_used_time"));
    }

    private static ParcelableRequest roundTrip(ParcelableRequest request) {
        Parcel parcel = Parcel.obtain();
        request.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, and the creator reads from the
        // current position, so the parcel is rewound to 0.
        parcel.setDataPosition(0);
        return ParcelableRequest.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void requestSurvivesParcel() {
        RequestCallback callback = new RequestCallback() { };
        Intent intent = new Intent("app.core.LAUNCH");
        ParcelableRequest back = roundTrip(new ParcelableRequest("1", "2", "3", "4", "5", "6", "7", intent,
                new binderwrap.BinderWrapper(callback), true));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7"), Arrays.asList(back.appId, back.appName,
                back.userId, back.sessionKey, back.deviceId, back.locale, back.region));
        assertTrue(intent.filterEquals(back.launchIntent));
        assertSame(callback, back.callback);
        assertTrue(back.finished);

        // The two-argument constructor leaves the strings null and finished false, and the round
        // trip keeps those defaults.
        back = roundTrip(new ParcelableRequest(intent, callback));
        assertNull(back.appId);
        assertNull(back.region);
        assertTrue(intent.filterEquals(back.launchIntent));
        assertFalse(back.finished);
    }
}

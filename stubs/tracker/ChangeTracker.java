// Stand-in for Room's invalidation tracker: keeps the table modification log.
package tracker;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChangeTracker {
    public final TrackedDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(true);
    public final iterablemap.IterableMap observers = new iterablemap.IterableMap();
    public SQLiteStatement cleanupStatement;

    public ChangeTracker(TrackedDatabase database) {
        this.database = database;
    }

    /**
     * Opens the database before testing isOpen; Room's tracker returns false early when the
     * database is closed.
     */
    public boolean ensureInitialized() {
        SQLiteDatabase db = database.openHelper.writableDatabase().delegate;
        if (cleanupStatement == null) {
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                    + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
            cleanupStatement = db.compileStatement(
                    "UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        }
        return db.isOpen();
    }
}

// Stand-in for Room's database: its open helper and close lock.
package tracker;

import android.database.Cursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class TrackedDatabase {
    public final ReentrantReadWriteLock closeLock = new ReentrantReadWriteLock();
    public final sqlwrapper.SqlOpenHelper openHelper;
    public boolean writeAheadLogging;

    public TrackedDatabase(sqlwrapper.SqlOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /**
     * Skips the main-thread assertion RoomDatabase.query makes.
     */
    public Cursor query(sqlquery.StatementQuery query) {
        return openHelper.writableDatabase().delegate.rawQuery(query.sql, null);
    }
}

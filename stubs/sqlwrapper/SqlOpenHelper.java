// Stand-in for AndroidX SQLite's open helper.
package sqlwrapper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqlOpenHelper extends SQLiteOpenHelper {
    public SqlOpenHelper(Context context, String name) {
        super(context, name, null, 1);
    }

    /**
     * Empty, whereas AndroidX's helper passes creation to its callback.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SqlDatabase writableDatabase() {
        return new SqlDatabase(getWritableDatabase());
    }
}

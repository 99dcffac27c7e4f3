// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

/**
 * One open SQLite database file of a DatabaseDefinition.
 */
public class DatabaseWrapper {

    private final DatabaseDefinition definition;
    private final SQLiteDatabase database;

    public DatabaseWrapper(DatabaseDefinition definition, SQLiteDatabase database) {
        this.definition = definition;
        this.database = database;
    }

    /** The definition whose tables this database holds. */
    public DatabaseDefinition getDatabaseDefinition() {
        return definition;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public DatabaseStatement compileStatement(String sql) {
        return new DatabaseStatement(database.compileStatement(sql));
    }

    public FlowCursor rawQuery(String sql, String[] args) {
        return new FlowCursor(database.rawQuery(sql, args));
    }
}

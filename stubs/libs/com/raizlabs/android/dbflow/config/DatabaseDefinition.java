// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One database: its name, version and the model adapters of its tables. Its tables can live in
 * several files: getWritableDatabase() opens the file named after the database, and
 * getWritableDatabase(name) opens (and creates the tables in) a file of another name, for example
 * one per user.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<String, OpenHelper> openHelpers = new HashMap<>();

    /** The class that stands for this database. */
    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    /**
     * Registers an adapter. Tables are created in registration order, so a table that another
     * refers to should be added first.
     */
    protected <T> void addModelAdapter(ModelAdapter<T> adapter, DatabaseHolder holder) {
        modelAdapters.put(adapter.getModelClass(), adapter);
        holder.putDatabaseForTable(adapter.getModelClass(), this);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> modelClass) {
        return (ModelAdapter<T>) modelAdapters.get(modelClass);
    }

    /** The file named after the database. */
    public DatabaseWrapper getWritableDatabase() {
        return getWritableDatabase(getDatabaseName());
    }

    /**
     * The file "name.db" in the app's database folder, opened once and kept open; its tables are
     * created on first open.
     */
    public synchronized DatabaseWrapper getWritableDatabase(String name) {
        OpenHelper helper = openHelpers.get(name);
        if (helper == null) {
            helper = new OpenHelper(name + ".db");
            openHelpers.put(name, helper);
        }
        return helper.getWrapper();
    }

    /** Closes every file this definition opened. */
    public synchronized void close() {
        for (OpenHelper helper : openHelpers.values()) {
            helper.close();
        }
        openHelpers.clear();
    }

    private void createTables(SQLiteDatabase db) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            db.execSQL(adapter.getCreationQuery());
        }
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        private DatabaseWrapper wrapper;

        OpenHelper(String fileName) {
            super(FlowManager.getContext(), fileName, null, getDatabaseVersion());
        }

        synchronized DatabaseWrapper getWrapper() {
            SQLiteDatabase db = getWritableDatabase();
            if (wrapper == null) {
                wrapper = new DatabaseWrapper(DatabaseDefinition.this, db);
            }
            return wrapper;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // The creation queries use IF NOT EXISTS: new tables appear, existing ones stay.
            createTables(db);
        }

        @Override
        public synchronized void close() {
            super.close();
            wrapper = null;
        }
    }
}

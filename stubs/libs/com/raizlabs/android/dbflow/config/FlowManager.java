// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The entry point: init(context, holder) once at start, then lookups of databases and adapters by
 * model class.
 */
public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;
    /** The database a query on this thread is reading from, used by queries nested inside it. */
    private static final ThreadLocal<DatabaseWrapper> threadDatabase = new ThreadLocal<>();

    private FlowManager() {
    }

    /**
     * Sets the context the database files are opened with and the holder of the app's databases.
     * Calling it again closes the files opened under the previous holder.
     */
    public static synchronized void init(Context ctx, DatabaseHolder databaseHolder) {
        if (holder != null && holder != databaseHolder) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        holder = databaseHolder;
    }

    public static synchronized Context getContext() {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return context;
    }

    private static synchronized DatabaseHolder getHolder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return holder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = getHolder().getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("No database " + databaseClass.getName());
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> modelClass) {
        DatabaseDefinition definition = getHolder().getDatabaseForTable(modelClass);
        if (definition == null) {
            throw new IllegalArgumentException("No table for " + modelClass.getName());
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }

    /** The quoted table name of a model class. */
    public static String getTableName(Class<?> modelClass) {
        return getModelAdapter(modelClass).getTableName();
    }

    /**
     * The database for a query given none: the one an enclosing query on this thread reads from,
     * when it holds the table, else the definition's default file.
     */
    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> modelClass) {
        DatabaseDefinition definition = getDatabaseForTable(modelClass);
        DatabaseWrapper current = threadDatabase.get();
        if (current != null && current.getDatabaseDefinition() == definition) {
            return current;
        }
        return definition.getWritableDatabase();
    }

    /**
     * Makes database the one that queries without a database use on this thread; returns the one
     * it replaces, to be set back afterwards.
     */
    public static DatabaseWrapper setThreadDatabase(DatabaseWrapper database) {
        DatabaseWrapper previous = threadDatabase.get();
        if (database == null) {
            threadDatabase.remove();
        } else {
            threadDatabase.set(database);
        }
        return previous;
    }
}

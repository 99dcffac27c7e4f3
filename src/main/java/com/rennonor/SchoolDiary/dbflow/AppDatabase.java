package com.rennonor.SchoolDiary.dbflow;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The DBFlow database of contacts, children and observation outcomes. Each user's rows live in a
 * file of their own, "AppDatabase_<userId>.db".
 */
public final class AppDatabase {

    public static final String NAME = "AppDatabase";
    public static final int VERSION = 1;

    private AppDatabase() {
    }

    /**
     * Registers the database and its tables; the Application calls it once in onCreate, before
     * any query.
     */
    public static void init(Context context) {
        FlowManager.init(context, new GeneratedDatabaseHolder());
    }

    /** The user's database, opened (and its tables created) on first use. */
    public static DatabaseWrapper forUser(long userId) {
        return FlowManager.getDatabase(AppDatabase.class).getWritableDatabase(NAME + "_" + userId);
    }
}

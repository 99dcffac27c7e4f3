package com.rennonor.SchoolDiary.dbflow;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The definition of AppDatabase, which DBFlow's processor would generate: its name, version and
 * tables. The headings table comes before the fields table that refers to it.
 */
public final class AppDatabase_Database extends DatabaseDefinition {

    public AppDatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new UserInfo_Table(this), holder);
        addModelAdapter(new Children_Table(holder, this), holder);
        addModelAdapter(new ObservationLearngingOutcomeHeaders_Table(this), holder);
        addModelAdapter(new ObservationLearngingOutcomeFields_Table(this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return AppDatabase.class;
    }

    @Override
    public String getDatabaseName() {
        return AppDatabase.NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return AppDatabase.VERSION;
    }
}

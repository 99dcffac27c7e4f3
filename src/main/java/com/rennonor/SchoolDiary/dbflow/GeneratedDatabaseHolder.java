package com.rennonor.SchoolDiary.dbflow;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;

import java.util.Date;

/**
 * The registry DBFlow's processor would generate: the Date converter the Children table uses, and
 * AppDatabase with its tables.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        putTypeConverter(Date.class, new DateConverter());
        new AppDatabase_Database(this);
    }
}

package com.rennonor.SchoolDiary.extensions

import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import com.rennonor.SchoolDiary.util.Logger

fun SQLiteDatabase.addColumn(table: String, column: String, type: String, default: String?) {
    var shouldAdd = true
    Logger.logger(TAG, "Column existence check: $column in $table")
    rawQuery("pragma table_info($table)", null).apply {
        if (moveToFirst()) {
            do {
                val name = getString(getColumnIndex("name"))
                // Scanning stops at the first name that matches ignoring case, and the column is
                // then left alone.
                if (name.equals(column, true)) {
                    Logger.logger(TAG, "Column exists $column in $table")
                    shouldAdd = false
                    break
                }
            } while (moveToNext())
            close()
        }
    }
    if (shouldAdd) {
        Logger.logger(TAG, "Altering table: $table for $column")
        var sqlQuery =
            "ALTER TABLE $table ADD COLUMN $column $type"
        // default is appended as raw SQL text, so a string default must already carry its quotes,
        // e.g. "'none'".
        if (default != null) {
            sqlQuery += " DEFAULT $default"
        }
        execSQL(sqlQuery)
        Logger.logger(TAG, "Altered table: $table for $column")
    }
}

fun SQLiteDatabase.addColumn(table: String, vararg columns: SqliteDbColumnInfo) {
    val existingColumns = mutableListOf<String>()
    Logger.logger(TAG, "Column existence check: (${TextUtils.join(",", columns.map { "'${it.name}'" })}) in $table")
    rawQuery("pragma table_info($table)", null).apply {
        if (moveToFirst()) {
            do {
                val name = getString(getColumnIndex("name"))
                existingColumns.add(name)
            } while (moveToNext())
            close()
        }
    }
    existingColumns.forEach {
        Logger.logger(TAG, "Column exists $it in $table")
    }
    columns.filter { !existingColumns.contains(it.name) }.forEach {
        Logger.logger(TAG, "Altering table: $table for ${it.name}")
        var sqlQuery = "ALTER TABLE $table ADD COLUMN ${it.name} ${it.type}"
        if (it.default != null) {
            sqlQuery += " DEFAULT ${it.default}"
        }
        execSQL(sqlQuery)
        Logger.logger(TAG, "Altered table: $table for ${it.name}")
    }
}

/**
 * Public top-level constant used as the log tag by both overloads.
 */
const val TAG = "SQLiteDbExtensions"

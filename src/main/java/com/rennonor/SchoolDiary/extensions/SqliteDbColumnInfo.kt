package com.rennonor.SchoolDiary.extensions

/**
 * A column for SQLiteDatabase.addColumn: its name, SQL type (e.g. "INTEGER"), and default as raw
 * SQL (text values carry their own quotes), or null for none.
 */
data class SqliteDbColumnInfo(val name: String, val type: String, val default: String? = null)

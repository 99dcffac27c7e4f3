// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Starts queries: SQLite.select().from(X.class).where(...).queryList(),
 * SQLite.selectCountOf().from(X.class).where(...).hasData(db), SQLite.delete(X.class).where(...).execute(db).
 */
public final class SQLite {

    private SQLite() {
    }

    /** SELECT of the given columns, or of every column when none is given. */
    public static Select select(IProperty... properties) {
        return new Select(From.Kind.SELECT, properties);
    }

    /** SELECT COUNT(*). */
    public static Select selectCountOf(IProperty... properties) {
        return new Select(From.Kind.COUNT, properties);
    }

    /** DELETE FROM the model's table. */
    public static <T> From<T> delete(Class<T> table) {
        return new From<>(From.Kind.DELETE, new IProperty[0], table);
    }
}

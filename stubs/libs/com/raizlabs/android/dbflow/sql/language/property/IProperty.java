// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a model's table.
 */
public interface IProperty {

    /** The model class whose table holds the column. */
    Class<?> getTable();

    /** The column name in backquotes, as it goes into SQL. */
    String getQuery();
}

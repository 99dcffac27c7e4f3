// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A column holding values of type T, used to build conditions such as id.eq(5L).
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = QueryBuilder.stripQuotes(columnName);
    }

    @Override
    public Class<?> getTable() {
        return table;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * column = value. A null value gives "column=NULL", which matches no row (SQL compares NULL as
     * unknown).
     */
    public Operator eq(T value) {
        return new Operator(getQuery(), "=", toDatabaseValue(value));
    }

    /** The value as it is stored in the column; a plain property stores it unchanged. */
    protected Object toDatabaseValue(T value) {
        return value;
    }
}

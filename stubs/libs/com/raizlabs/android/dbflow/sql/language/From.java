// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * A query with its table, waiting for its conditions: where() with none selects every row.
 */
public class From<T> {

    enum Kind { SELECT, COUNT, DELETE }

    final Kind kind;
    final IProperty[] properties;
    final Class<T> table;

    From(Kind kind, IProperty[] properties, Class<T> table) {
        this.kind = kind;
        this.properties = properties;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }
}

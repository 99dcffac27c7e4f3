// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * The SELECT part of a query, waiting for its table.
 */
public class Select {

    private final From.Kind kind;
    private final IProperty[] properties;

    Select(From.Kind kind, IProperty[] properties) {
        this.kind = kind;
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(kind, properties, table);
    }
}

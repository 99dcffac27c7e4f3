// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * A condition that writes itself into a WHERE clause. Values are added to args and written as "?".
 */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder sql, List<String> args);
}

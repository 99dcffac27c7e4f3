// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A complete query. Methods without a DatabaseWrapper run on the table's default database (or the
 * one an enclosing query on this thread reads from).
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private String buildQuery(List<String> args, boolean single) {
        StringBuilder sql = new StringBuilder();
        switch (from.kind) {
            case COUNT:
                sql.append("SELECT COUNT(*)");
                break;
            case DELETE:
                sql.append("DELETE");
                break;
            default:
                sql.append("SELECT ");
                if (from.properties.length == 0) {
                    sql.append('*');
                } else {
                    for (int i = 0; i < from.properties.length; i++) {
                        sql.append(i == 0 ? "" : ",").append(from.properties[i].getQuery());
                    }
                }
        }
        sql.append(" FROM ").append(FlowManager.getTableName(from.table));
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            conditions.appendConditionToQuery(sql, args);
        }
        if (!orderBy.isEmpty() && from.kind == From.Kind.SELECT) {
            sql.append(" ORDER BY ").append(String.join(",", orderBy));
        }
        if (single && from.kind == From.Kind.SELECT) {
            sql.append(" LIMIT 1");
        }
        return sql.toString();
    }

    private DatabaseWrapper defaultDatabase() {
        return FlowManager.getWritableDatabaseForTable(from.table);
    }

    public List<T> queryList(DatabaseWrapper database) {
        return load(database, false);
    }

    /** The first matching row, or null. */
    public T querySingle() {
        return querySingle(defaultDatabase());
    }

    public T querySingle(DatabaseWrapper database) {
        List<T> list = load(database, true);
        return list.isEmpty() ? null : list.get(0);
    }

    private List<T> load(DatabaseWrapper database, boolean single) {
        List<String> args = new ArrayList<>();
        String sql = buildQuery(args, single);
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        // Queries made while loading a row (a foreign key's model) read the same database.
        DatabaseWrapper previous = FlowManager.setThreadDatabase(database);
        FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
            FlowManager.setThreadDatabase(previous);
        }
        return models;
    }

    /** The number of matching rows. */
    public long count(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = buildQuery(args, false);
        if (from.kind != From.Kind.COUNT) {
            sql = "SELECT COUNT(*) FROM (" + sql + ")";
        }
        FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[0]));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }

    /** Runs a DELETE; returns the number of rows deleted. */
    public long execute(DatabaseWrapper database) {
        // This stub's execute() throws for a select or a count, while DBFlow's execute() also runs
        // those queries and just discards their result.
        if (from.kind != From.Kind.DELETE) {
            throw new IllegalStateException("execute() runs a delete; use queryList for a select");
        }
        List<String> args = new ArrayList<>();
        DatabaseStatement statement = database.compileStatement(buildQuery(args, false));
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindString(i + 1, args.get(i));
            }
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}

// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry an app fills at start: its type converters, its database definitions and which
 * definition holds each model's table.
 */
public abstract class DatabaseHolder {

    private final Map<Class<?>, TypeConverter> typeConverters = new LinkedHashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new LinkedHashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databases = new LinkedHashMap<>();

    /** The converter registered for a field type, or null. */
    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    protected void putTypeConverter(Class<?> clazz, TypeConverter converter) {
        typeConverters.put(clazz, converter);
    }

    /** Records that definition holds the table of modelClass. */
    public void putDatabaseForTable(Class<?> modelClass, DatabaseDefinition definition) {
        databaseForTable.put(modelClass, definition);
        databases.put(definition.getAssociatedDatabaseClassFile(), definition);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> modelClass) {
        return databaseForTable.get(modelClass);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return new ArrayList<>(databases.values());
    }
}

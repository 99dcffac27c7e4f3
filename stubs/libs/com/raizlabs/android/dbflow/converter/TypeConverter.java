// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.converter;

/**
 * Turns a model field of type Model into the value stored in its column (DataClass) and back.
 */
public abstract class TypeConverter<DataClass, Model> {

    /** The column value for a field value. */
    public abstract DataClass getDBValue(Model model);

    /** The field value for a column value. */
    public abstract Model getModelValue(DataClass data);
}

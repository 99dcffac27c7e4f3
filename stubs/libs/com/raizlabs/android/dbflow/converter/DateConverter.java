// Small stand-in for DBFlow (package com.raizlabs.android.dbflow), written for this project. It is
// not the library's code; it covers only what the app's hand-kept table adapters and queries call.
package com.raizlabs.android.dbflow.converter;

import java.util.Date;

/**
 * Stores a java.util.Date as its milliseconds since the epoch. Null stays null both ways.
 */
public class DateConverter extends TypeConverter<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}

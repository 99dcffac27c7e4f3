/*
 * Maps ObservationLearngingOutcomeFields objects to and from the ObservationLearngingOutcomeFields
 * SQLite table through DBFlow's ModelAdapter contract. Writes go through bindToInsertValues or the
 * bind*Statement methods, whose positional parameters match the SQL strings returned by the query
 * getters. Reads go through loadFromCursor, which also queries the headers table to rebuild the
 * headerId reference. The row key is the id column, used by update, delete, exists and
 * getPrimaryConditionClause alike. The headerId_id column links each row to a row in
 * ObservationLearngingOutcomeHeaders.
 */
package com.rennonor.SchoolDiary.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ObservationLearngingOutcomeFields_Table extends ModelAdapter<ObservationLearngingOutcomeFields> {
  public static final Property<Long> id = new Property<Long>(ObservationLearngingOutcomeFields.class, "id");

  /**
   * Stores only the id of the referenced header; the bind methods write model.headerId.id here,
   * and loadFromCursor turns it back into a header object.
   */
  public static final Property<Long> headerId_id = new Property<Long>(ObservationLearngingOutcomeFields.class, "headerId_id");

  public static final Property<Integer> minMonth = new Property<Integer>(ObservationLearngingOutcomeFields.class, "minMonth");

  public static final Property<Integer> maxMonth = new Property<Integer>(ObservationLearngingOutcomeFields.class, "maxMonth");

  public static final Property<String> headerText = new Property<String>(ObservationLearngingOutcomeFields.class, "headerText");

  public static final Property<String> text = new Property<String>(ObservationLearngingOutcomeFields.class, "text");

  /**
   * Lists the columns in the same order as the INSERT column list and the bind indices 1 to 6.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,headerId_id,minMonth,maxMonth,headerText,text};

  public ObservationLearngingOutcomeFields_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ObservationLearngingOutcomeFields> getModelClass() {
    return ObservationLearngingOutcomeFields.class;
  }

  @Override
  public final String getTableName() {
    return "`ObservationLearngingOutcomeFields`";
  }

  @Override
  public final ObservationLearngingOutcomeFields newInstance() {
    return new ObservationLearngingOutcomeFields();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Callers may pass a bare name like "id" or an already quoted "`id`"; both become "`id`" so
    // they match the backticked case labels.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`headerId_id`": {
        return headerId_id;
      }
      case "`minMonth`": {
        return minMonth;
      }
      case "`maxMonth`": {
        return maxMonth;
      }
      case "`headerText`": {
        return headerText;
      }
      case "`text`": {
        return text;
      }
      // Any name outside these six columns is rejected rather than mapped to a null property.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ObservationLearngingOutcomeFields model) {
    values.put("`id`", model.id);
    // A missing header is written as SQL NULL so the foreign key column stays empty; otherwise
    // only the header's id is stored, not its text.
    if (model.headerId != null) {
      values.put("`headerId_id`", model.headerId.id);
    } else {
      values.putNull("`headerId_id`");
    }
    values.put("`minMonth`", model.minMonth);
    values.put("`maxMonth`", model.maxMonth);
    values.put("`headerText`", model.headerText);
    values.put("`text`", model.text);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ObservationLearngingOutcomeFields model,
      int start) {
    // start shifts every index so this row's six values can sit after earlier parameters; with
    // start 0 the id goes to parameter 1 and text to parameter 6.
    statement.bindNumberOrNull(1 + start, model.id);
    if (model.headerId != null) {
      statement.bindNumberOrNull(2 + start, model.headerId.id);
    } else {
      statement.bindNull(2 + start);
    }
    statement.bindNumberOrNull(3 + start, model.minMonth);
    statement.bindNumberOrNull(4 + start, model.maxMonth);
    statement.bindStringOrNull(5 + start, model.headerText);
    statement.bindStringOrNull(6 + start, model.text);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ObservationLearngingOutcomeFields model) {
    // Parameters 1 to 6 fill the SET list in column order.
    statement.bindNumberOrNull(1, model.id);
    if (model.headerId != null) {
      statement.bindNumberOrNull(2, model.headerId.id);
    } else {
      statement.bindNull(2);
    }
    statement.bindNumberOrNull(3, model.minMonth);
    statement.bindNumberOrNull(4, model.maxMonth);
    statement.bindStringOrNull(5, model.headerText);
    statement.bindStringOrNull(6, model.text);
    // Parameter 7 is the WHERE id value; since it also comes from model.id, an update rewrites the
    // row with its own id and cannot move it to a new key.
    statement.bindNumberOrNull(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ObservationLearngingOutcomeFields model) {
    statement.bindNumberOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ObservationLearngingOutcomeFields`(`id`,`headerId_id`,`minMonth`,`maxMonth`,`headerText`,`text`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ObservationLearngingOutcomeFields` SET `id`=?,`headerId_id`=?,`minMonth`=?,`maxMonth`=?,`headerText`=?,`text`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ObservationLearngingOutcomeFields` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The foreign key's target table name is resolved through FlowManager at call time, and NO
    // ACTION means deleting or re-keying a header leaves referencing field rows untouched.
    return "CREATE TABLE IF NOT EXISTS `ObservationLearngingOutcomeFields`(`id` INTEGER, `headerId_id` INTEGER, `minMonth` INTEGER, `maxMonth` INTEGER, `headerText` TEXT, `text` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`headerId_id`) REFERENCES "
 + FlowManager.getTableName(ObservationLearngingOutcomeHeaders.class) + "(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ObservationLearngingOutcomeFields model) {
    // Passing null as the default keeps a missing or NULL id as null instead of 0.
    model.id = cursor.getLongOrDefault("id", null);
    int index_headerId = cursor.getColumnIndex("headerId_id");
    // An index of -1 means the cursor's projection lacks headerId_id, so the header is left null
    // rather than throwing.
    if(index_headerId != -1 && !cursor.isNull(index_headerId)) {
      // Each row with a header id costs one extra SELECT on the headers table; querySingle gives
      // null when no header has that id.
      model.headerId = SQLite.select()
          .from(ObservationLearngingOutcomeHeaders.class)
          .where(ObservationLearngingOutcomeHeaders_Table.id.eq(cursor.getLong(index_headerId)))
          .querySingle();
    } else  {
      model.headerId = null;
    }
    model.minMonth = cursor.getIntOrDefault("minMonth", null);
    model.maxMonth = cursor.getIntOrDefault("maxMonth", null);
    model.headerText = cursor.getStringOrDefault("headerText");
    model.text = cursor.getStringOrDefault("text");
  }

  @Override
  public final boolean exists(ObservationLearngingOutcomeFields model, DatabaseWrapper wrapper) {
    // Counts rows with the model's id and reports true when at least one matches.
    return SQLite.selectCountOf()
    .from(ObservationLearngingOutcomeFields.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ObservationLearngingOutcomeFields model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

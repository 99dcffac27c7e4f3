/*
 * Maps ObservationLearngingOutcomeHeaders objects to the ObservationLearngingOutcomeHeaders table,
 * a two-column table of id and text keyed by id, through DBFlow's ModelAdapter contract. Inserts,
 * updates and deletes bind values by position into the SQL strings returned by the query getters,
 * so those strings and the bind methods must list columns in the same order.
 * ObservationLearngingOutcomeFields rows point at these rows through their headerId_id foreign
 * key, and loading a field row looks its header up here by id.
 */
package com.rennonor.SchoolDiary.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ObservationLearngingOutcomeHeaders_Table extends ModelAdapter<ObservationLearngingOutcomeHeaders> {
  /**
   * Used by the fields table adapter to find a header by id when loading a field row.
   */
  public static final Property<Long> id = new Property<Long>(ObservationLearngingOutcomeHeaders.class, "id");

  public static final Property<String> text = new Property<String>(ObservationLearngingOutcomeHeaders.class, "text");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,text};

  public ObservationLearngingOutcomeHeaders_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ObservationLearngingOutcomeHeaders> getModelClass() {
    return ObservationLearngingOutcomeHeaders.class;
  }

  @Override
  public final String getTableName() {
    return "`ObservationLearngingOutcomeHeaders`";
  }

  @Override
  public final ObservationLearngingOutcomeHeaders newInstance() {
    return new ObservationLearngingOutcomeHeaders();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets both "text" and "`text`" reach the matching case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`id`": {
        return id;
      }
      case "`text`": {
        return text;
      }
      default: {
        // Only id and text exist on this table; anything else is treated as a caller error.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      ObservationLearngingOutcomeHeaders model) {
    // Null id or text is stored as SQL NULL in the content values.
    values.put("`id`", model.id);
    values.put("`text`", model.text);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ObservationLearngingOutcomeHeaders model, int start) {
    // start offsets both indices; with start 0 the id binds to parameter 1 and the text to
    // parameter 2.
    statement.bindNumberOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.text);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ObservationLearngingOutcomeHeaders model) {
    // The SET list takes parameters 1 and 2 in column order.
    statement.bindNumberOrNull(1, model.id);
    statement.bindStringOrNull(2, model.text);
    // Parameter 3 fills WHERE id=?, bound from the same id, so the key itself does not change on
    // update.
    statement.bindNumberOrNull(3, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ObservationLearngingOutcomeHeaders model) {
    statement.bindNumberOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ObservationLearngingOutcomeHeaders`(`id`,`text`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ObservationLearngingOutcomeHeaders` SET `id`=?,`text`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ObservationLearngingOutcomeHeaders` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // No foreign keys here; the fields table holds the reference, so headers can be created before
    // field rows point at them.
    return "CREATE TABLE IF NOT EXISTS `ObservationLearngingOutcomeHeaders`(`id` INTEGER, `text` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ObservationLearngingOutcomeHeaders model) {
    // A null default keeps a missing or NULL id as null rather than 0.
    model.id = cursor.getLongOrDefault("id", null);
    model.text = cursor.getStringOrDefault("text");
  }

  @Override
  public final boolean exists(ObservationLearngingOutcomeHeaders model, DatabaseWrapper wrapper) {
    // True when a row with the model's id is already stored.
    return SQLite.selectCountOf()
    .from(ObservationLearngingOutcomeHeaders.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ObservationLearngingOutcomeHeaders model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

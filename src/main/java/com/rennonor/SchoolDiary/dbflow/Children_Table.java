/*
 * Maps the Children model to the `Children` SQLite table for DBFlow. It supplies the column
 * properties used in queries, the SQL text for create, insert, update and delete, and the code
 * that binds model fields into those statements and reads them back from a cursor. Every statement
 * lists the same twenty columns in one fixed order, and the positional binders depend on that
 * order matching the SQL strings. The dob column stores a Date through a DateConverter taken from
 * the database holder in the constructor. The static dob property reaches that converter through
 * the adapter instance FlowManager holds. Rows are identified by id alone, and that drives update,
 * delete and exists.
 */
package com.rennonor.SchoolDiary.dbflow;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class Children_Table extends ModelAdapter<Children> {
  /**
   * Primary Key
   */
  public static final Property<Long> id = new Property<Long>(Children.class, "id");

  public static final Property<String> firstname = new Property<String>(Children.class, "firstname");

  public static final Property<String> middleName = new Property<String>(Children.class, "middleName");

  public static final Property<String> lasttname = new Property<String>(Children.class, "lasttname");

  public static final Property<String> fullname = new Property<String>(Children.class, "fullname");

  /**
   * The converter is resolved on demand. The getter asks FlowManager for the adapter of the model
   * class and takes its converter field, so the property shares the converter used for reads and
   * writes.
   */
  public static final TypeConvertedProperty<Long, Date> dob = new TypeConvertedProperty<Long, Date>(Children.class, "dob", true, new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      Children_Table adapter = (Children_Table)FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final Property<Long> gradeid = new Property<Long>(Children.class, "gradeid");

  public static final Property<Long> inRouteId = new Property<Long>(Children.class, "inRouteId");

  public static final Property<Long> outRouteId = new Property<Long>(Children.class, "outRouteId");

  public static final Property<Long> parentid = new Property<Long>(Children.class, "parentid");

  public static final Property<String> imageurl = new Property<String>(Children.class, "imageurl");

  public static final Property<String> allergy = new Property<String>(Children.class, "allergy");

  public static final Property<String> status = new Property<String>(Children.class, "status");

  public static final Property<String> enrollmentNumber = new Property<String>(Children.class, "enrollmentNumber");

  public static final Property<String> externalReferenceStatus = new Property<String>(Children.class, "externalReferenceStatus");

  public static final Property<Integer> rollNumber = new Property<Integer>(Children.class, "rollNumber");

  public static final Property<String> scholarNumber = new Property<String>(Children.class, "scholarNumber");

  public static final Property<String> controlNumber = new Property<String>(Children.class, "controlNumber");

  public static final Property<String> motherName = new Property<String>(Children.class, "motherName");

  public static final Property<String> fatherName = new Property<String>(Children.class, "fatherName");

  /**
   * Same column order as the SQL strings below. getAllColumnProperties returns this array itself,
   * not a copy.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = {id,firstname,middleName,lasttname,fullname,dob,gradeid,inRouteId,outRouteId,parentid,imageurl,allergy,status,enrollmentNumber,externalReferenceStatus,rollNumber,scholarNumber,controlNumber,motherName,fatherName};

  /**
   * Set once in the constructor and read by every dob conversion, including through the static dob
   * property.
   */
  private final DateConverter global_typeConverterDateConverter;

  public Children_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast assumes the holder's converter for Date is a DateConverter. Any other registered
    // type throws ClassCastException here.
    global_typeConverterDateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<Children> getModelClass() {
    return Children.class;
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted so the name is used verbatim in the generated SQL.
    return "`Children`";
  }

  @Override
  public final Children newInstance() {
    return new Children();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Names may arrive quoted or bare, so quoting first lets both id and `id` reach the same case.
    // Matching is exact and case-sensitive, so Id falls to the default.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`firstname`": {
        return firstname;
      }
      case "`middleName`": {
        return middleName;
      }
      case "`lasttname`": {
        return lasttname;
      }
      case "`fullname`": {
        return fullname;
      }
      case "`dob`": {
        return dob;
      }
      case "`gradeid`": {
        return gradeid;
      }
      case "`inRouteId`": {
        return inRouteId;
      }
      case "`outRouteId`": {
        return outRouteId;
      }
      case "`parentid`": {
        return parentid;
      }
      case "`imageurl`": {
        return imageurl;
      }
      case "`allergy`": {
        return allergy;
      }
      case "`status`": {
        return status;
      }
      case "`enrollmentNumber`": {
        return enrollmentNumber;
      }
      case "`externalReferenceStatus`": {
        return externalReferenceStatus;
      }
      case "`rollNumber`": {
        return rollNumber;
      }
      case "`scholarNumber`": {
        return scholarNumber;
      }
      case "`controlNumber`": {
        return controlNumber;
      }
      case "`motherName`": {
        return motherName;
      }
      case "`fatherName`": {
        return fatherName;
      }
      default:
        // Any name outside these twenty columns ends here, for example a column from another
        // table.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, Children model) {
    // Keys carry backticks to match the quoted column names. Null fields are put as null values.
    contentValues.put("`id`", model.id); 
    contentValues.put("`firstname`", model.firstname); 
    contentValues.put("`middleName`", model.middleName); 
    contentValues.put("`lasttname`", model.lasttname); 
    contentValues.put("`fullname`", model.fullname); 
    // A null Date stays null and never reaches the converter. Otherwise the converter yields the
    // Long stored in the INTEGER dob column.
    contentValues.put("`dob`", model.dob != null ? global_typeConverterDateConverter.getDBValue(model.dob) : null);
    contentValues.put("`gradeid`", model.gradeid); 
    contentValues.put("`inRouteId`", model.inRouteId); 
    contentValues.put("`outRouteId`", model.outRouteId); 
    contentValues.put("`parentid`", model.parentid); 
    contentValues.put("`imageurl`", model.imageurl); 
    contentValues.put("`allergy`", model.allergy); 
    contentValues.put("`status`", model.status); 
    contentValues.put("`enrollmentNumber`", model.enrollmentNumber); 
    contentValues.put("`externalReferenceStatus`", model.externalReferenceStatus); 
    contentValues.put("`rollNumber`", model.rollNumber); 
    contentValues.put("`scholarNumber`", model.scholarNumber); 
    contentValues.put("`controlNumber`", model.controlNumber); 
    contentValues.put("`motherName`", model.motherName); 
    contentValues.put("`fatherName`", model.fatherName); 
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Children model, int start) {
    // Positions are offset by start so these twenty values can follow other arguments in one
    // statement. With start 0, id binds at 1 and fatherName at 20. The OrNull binders write SQL
    // NULL for null fields.
    statement.bindNumberOrNull(1 + start, model.id);
    statement.bindStringOrNull(2 + start, model.firstname);
    statement.bindStringOrNull(3 + start, model.middleName);
    statement.bindStringOrNull(4 + start, model.lasttname);
    statement.bindStringOrNull(5 + start, model.fullname);
    statement.bindNumberOrNull(6 + start, model.dob != null ? global_typeConverterDateConverter.getDBValue(model.dob) : null);
    statement.bindNumberOrNull(7 + start, model.gradeid);
    statement.bindNumberOrNull(8 + start, model.inRouteId);
    statement.bindNumberOrNull(9 + start, model.outRouteId);
    statement.bindNumberOrNull(10 + start, model.parentid);
    statement.bindStringOrNull(11 + start, model.imageurl);
    statement.bindStringOrNull(12 + start, model.allergy);
    statement.bindStringOrNull(13 + start, model.status);
    statement.bindStringOrNull(14 + start, model.enrollmentNumber);
    statement.bindStringOrNull(15 + start, model.externalReferenceStatus);
    // Only rollNumber uses bindLong with no null path, which matches the int read back through
    // getIntOrDefault.
    statement.bindLong(16 + start, model.rollNumber);
    statement.bindStringOrNull(17 + start, model.scholarNumber);
    statement.bindStringOrNull(18 + start, model.controlNumber);
    statement.bindStringOrNull(19 + start, model.motherName);
    statement.bindStringOrNull(20 + start, model.fatherName);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Children model) {
    // Positions 1 to 20 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindNumberOrNull(1, model.id);
    statement.bindStringOrNull(2, model.firstname);
    statement.bindStringOrNull(3, model.middleName);
    statement.bindStringOrNull(4, model.lasttname);
    statement.bindStringOrNull(5, model.fullname);
    statement.bindNumberOrNull(6, model.dob != null ? global_typeConverterDateConverter.getDBValue(model.dob) : null);
    statement.bindNumberOrNull(7, model.gradeid);
    statement.bindNumberOrNull(8, model.inRouteId);
    statement.bindNumberOrNull(9, model.outRouteId);
    statement.bindNumberOrNull(10, model.parentid);
    statement.bindStringOrNull(11, model.imageurl);
    statement.bindStringOrNull(12, model.allergy);
    statement.bindStringOrNull(13, model.status);
    statement.bindStringOrNull(14, model.enrollmentNumber);
    statement.bindStringOrNull(15, model.externalReferenceStatus);
    statement.bindLong(16, model.rollNumber);
    statement.bindStringOrNull(17, model.scholarNumber);
    statement.bindStringOrNull(18, model.controlNumber);
    statement.bindStringOrNull(19, model.motherName);
    statement.bindStringOrNull(20, model.fatherName);
    // The 21st argument fills the WHERE placeholder. The row is matched on the model's current id,
    // which SET also writes back unchanged at position 1.
    statement.bindNumberOrNull(21, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Children model) {
    // Only the primary key is bound, filling the single placeholder of the delete query.
    statement.bindNumberOrNull(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty placeholders, in the same column order as bindToInsertStatement and
    // ALL_COLUMN_PROPERTIES.
    return "INSERT INTO `Children`(`id`,`firstname`,`middleName`,`lasttname`,`fullname`,`dob`,`gradeid`,`inRouteId`,`outRouteId`,`parentid`,`imageurl`,`allergy`,`status`,`enrollmentNumber`,`externalReferenceStatus`,`rollNumber`,`scholarNumber`,`controlNumber`,`motherName`,`fatherName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Children` SET `id`=?,`firstname`=?,`middleName`=?,`lasttname`=?,`fullname`=?,`dob`=?,`gradeid`=?,`inRouteId`=?,`outRouteId`=?,`parentid`=?,`imageurl`=?,`allergy`=?,`status`=?,`enrollmentNumber`=?,`externalReferenceStatus`=?,`rollNumber`=?,`scholarNumber`=?,`controlNumber`=?,`motherName`=?,`fatherName`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Children` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this a no-op when the table already exists, so editing columns here does
    // not change a table already on disk. dob is INTEGER because it holds the converter's Long.
    return "CREATE TABLE IF NOT EXISTS `Children`(`id` INTEGER, `firstname` TEXT, `middleName` TEXT, `lasttname` TEXT, `fullname` TEXT, `dob` INTEGER, `gradeid` INTEGER, `inRouteId` INTEGER, `outRouteId` INTEGER, `parentid` INTEGER, `imageurl` TEXT, `allergy` TEXT, `status` TEXT, `enrollmentNumber` TEXT, `externalReferenceStatus` TEXT, `rollNumber` INTEGER, `scholarNumber` TEXT, `controlNumber` TEXT, `motherName` TEXT, `fatherName` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Children model) {
    // Passing null as the default leaves id null when the column is absent from the cursor or
    // holds NULL. The other Long columns below follow the same rule.
    model.id = cursor.getLongOrDefault("id", null);
    model.firstname = cursor.getStringOrDefault("firstname");
    model.middleName = cursor.getStringOrDefault("middleName");
    model.lasttname = cursor.getStringOrDefault("lasttname");
    model.fullname = cursor.getStringOrDefault("fullname");
    // dob is read by index so that an absent column (index -1) or SQL NULL passes null to the
    // converter instead of calling getLong.
    int index_dob = cursor.getColumnIndex("dob");
    if(index_dob != -1 && !cursor.isNull(index_dob)) {
      model.dob = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_dob));
    } else {
      model.dob = global_typeConverterDateConverter.getModelValue(null);
    }
    model.gradeid = cursor.getLongOrDefault("gradeid", null);
    model.inRouteId = cursor.getLongOrDefault("inRouteId", null);
    model.outRouteId = cursor.getLongOrDefault("outRouteId", null);
    model.parentid = cursor.getLongOrDefault("parentid", null);
    model.imageurl = cursor.getStringOrDefault("imageurl");
    model.allergy = cursor.getStringOrDefault("allergy");
    model.status = cursor.getStringOrDefault("status");
    model.enrollmentNumber = cursor.getStringOrDefault("enrollmentNumber");
    model.externalReferenceStatus = cursor.getStringOrDefault("externalReferenceStatus");
    // Read as a primitive int, so a missing or NULL rollNumber never comes back as null.
    model.rollNumber = cursor.getIntOrDefault("rollNumber");
    model.scholarNumber = cursor.getStringOrDefault("scholarNumber");
    model.controlNumber = cursor.getStringOrDefault("controlNumber");
    model.motherName = cursor.getStringOrDefault("motherName");
    model.fatherName = cursor.getStringOrDefault("fatherName");
  }

  @Override
  public final boolean exists(Children model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause on the given connection. The result is true
    // when that count finds a match.
    return SQLite.selectCountOf()
    .from(Children.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Children model) {
    // Built from id alone, matching the PRIMARY KEY in getCreationQuery. exists, update and delete
    // all select rows by this single column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}

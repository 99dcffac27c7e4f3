/*
 * Maps UserInfo objects to the UserInfo SQLite table through DBFlow's ModelAdapter contract,
 * storing one row per user keyed by serveruserid. Seventeen columns are kept, the key as INTEGER
 * and the other sixteen as TEXT, with no parsing or checks on their content. Inserts, updates and
 * deletes bind model fields by position into the SQL strings returned by the query getters, so the
 * column order in those strings, in ALL_COLUMN_PROPERTIES and in the bind methods has to stay
 * aligned. loadFromCursor reads each column back by name, so its order does not matter.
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

public final class UserInfo_Table extends ModelAdapter<UserInfo> {
  /**
   * The only numeric column and the table's primary key; update, delete, exists and
   * getPrimaryConditionClause all locate a row by it.
   */
  public static final Property<Long> serveruserid = new Property<Long>(UserInfo.class, "serveruserid");

  public static final Property<String> firstname = new Property<String>(UserInfo.class, "firstname");

  public static final Property<String> middleName = new Property<String>(UserInfo.class, "middleName");

  public static final Property<String> lastname = new Property<String>(UserInfo.class, "lastname");

  public static final Property<String> child_details = new Property<String>(UserInfo.class, "child_details");

  public static final Property<String> role = new Property<String>(UserInfo.class, "role");

  public static final Property<String> imageurl = new Property<String>(UserInfo.class, "imageurl");

  public static final Property<String> phonenumber = new Property<String>(UserInfo.class, "phonenumber");

  public static final Property<String> emailaddress = new Property<String>(UserInfo.class, "emailaddress");

  /**
   * Kept as plain text; this adapter does not convert it to or from a date type.
   */
  public static final Property<String> birthday = new Property<String>(UserInfo.class, "birthday");

  public static final Property<String> userCategory = new Property<String>(UserInfo.class, "userCategory");

  public static final Property<String> gradeSubjects = new Property<String>(UserInfo.class, "gradeSubjects");

  public static final Property<String> alternatePhone = new Property<String>(UserInfo.class, "alternatePhone");

  public static final Property<String> alternatePhoneRelation = new Property<String>(UserInfo.class, "alternatePhoneRelation");

  public static final Property<String> relation = new Property<String>(UserInfo.class, "relation");

  public static final Property<String> address = new Property<String>(UserInfo.class, "address");

  public static final Property<String> designation = new Property<String>(UserInfo.class, "designation");

  /**
   * Lists the seventeen columns in the same order as the INSERT column list and bind indices 1 to
   * 17.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{serveruserid,firstname,middleName,lastname,child_details,role,imageurl,phonenumber,emailaddress,birthday,userCategory,gradeSubjects,alternatePhone,alternatePhoneRelation,relation,address,designation};

  public UserInfo_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserInfo> getModelClass() {
    return UserInfo.class;
  }

  @Override
  public final String getTableName() {
    return "`UserInfo`";
  }

  @Override
  public final UserInfo newInstance() {
    return new UserInfo();
  }

  @Override
  public final Property getProperty(String columnName) {
    // Bare and backticked names both normalise to the backticked form used by the case labels, so
    // "role" and "`role`" resolve alike.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch(columnName) {
      case "`serveruserid`": {
        return serveruserid;
      }
      case "`firstname`": {
        return firstname;
      }
      case "`middleName`": {
        return middleName;
      }
      case "`lastname`": {
        return lastname;
      }
      case "`child_details`": {
        return child_details;
      }
      case "`role`": {
        return role;
      }
      case "`imageurl`": {
        return imageurl;
      }
      case "`phonenumber`": {
        return phonenumber;
      }
      case "`emailaddress`": {
        return emailaddress;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`userCategory`": {
        return userCategory;
      }
      case "`gradeSubjects`": {
        return gradeSubjects;
      }
      case "`alternatePhone`": {
        return alternatePhone;
      }
      case "`alternatePhoneRelation`": {
        return alternatePhoneRelation;
      }
      case "`relation`": {
        return relation;
      }
      case "`address`": {
        return address;
      }
      case "`designation`": {
        return designation;
      }
      default: {
        // Only the seventeen listed columns resolve; a name from another table or a typo throws
        // here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UserInfo model) {
    // Keys are the backticked column names; null fields are stored as SQL NULL.
    values.put("`serveruserid`", model.serveruserid);
    values.put("`firstname`", model.firstname);
    values.put("`middleName`", model.middleName);
    values.put("`lastname`", model.lastname);
    values.put("`child_details`", model.child_details);
    values.put("`role`", model.role);
    values.put("`imageurl`", model.imageurl);
    values.put("`phonenumber`", model.phonenumber);
    values.put("`emailaddress`", model.emailaddress);
    values.put("`birthday`", model.birthday);
    values.put("`userCategory`", model.userCategory);
    values.put("`gradeSubjects`", model.gradeSubjects);
    values.put("`alternatePhone`", model.alternatePhone);
    values.put("`alternatePhoneRelation`", model.alternatePhoneRelation);
    values.put("`relation`", model.relation);
    values.put("`address`", model.address);
    values.put("`designation`", model.designation);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserInfo model, int start) {
    // Parameter n + start receives column n of the INSERT list; with start 0 serveruserid binds to
    // 1 and designation to 17.
    statement.bindNumberOrNull(1 + start, model.serveruserid);
    statement.bindStringOrNull(2 + start, model.firstname);
    statement.bindStringOrNull(3 + start, model.middleName);
    statement.bindStringOrNull(4 + start, model.lastname);
    statement.bindStringOrNull(5 + start, model.child_details);
    statement.bindStringOrNull(6 + start, model.role);
    statement.bindStringOrNull(7 + start, model.imageurl);
    statement.bindStringOrNull(8 + start, model.phonenumber);
    statement.bindStringOrNull(9 + start, model.emailaddress);
    statement.bindStringOrNull(10 + start, model.birthday);
    statement.bindStringOrNull(11 + start, model.userCategory);
    statement.bindStringOrNull(12 + start, model.gradeSubjects);
    statement.bindStringOrNull(13 + start, model.alternatePhone);
    statement.bindStringOrNull(14 + start, model.alternatePhoneRelation);
    statement.bindStringOrNull(15 + start, model.relation);
    statement.bindStringOrNull(16 + start, model.address);
    // Adding a column means adding a bind here with the next index, plus matching entries in the
    // INSERT and CREATE strings, or later values shift into the wrong columns.
    statement.bindStringOrNull(17 + start, model.designation);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserInfo model) {
    // Parameters 1 to 17 fill the SET list in the same column order as the insert binds, without a
    // start offset.
    statement.bindNumberOrNull(1, model.serveruserid);
    statement.bindStringOrNull(2, model.firstname);
    statement.bindStringOrNull(3, model.middleName);
    statement.bindStringOrNull(4, model.lastname);
    statement.bindStringOrNull(5, model.child_details);
    statement.bindStringOrNull(6, model.role);
    statement.bindStringOrNull(7, model.imageurl);
    statement.bindStringOrNull(8, model.phonenumber);
    statement.bindStringOrNull(9, model.emailaddress);
    statement.bindStringOrNull(10, model.birthday);
    statement.bindStringOrNull(11, model.userCategory);
    statement.bindStringOrNull(12, model.gradeSubjects);
    statement.bindStringOrNull(13, model.alternatePhone);
    statement.bindStringOrNull(14, model.alternatePhoneRelation);
    statement.bindStringOrNull(15, model.relation);
    statement.bindStringOrNull(16, model.address);
    statement.bindStringOrNull(17, model.designation);
    // Parameter 18 fills WHERE serveruserid=?; bound from the same field as parameter 1, so an
    // update rewrites the row with its own key and cannot change it.
    statement.bindNumberOrNull(18, model.serveruserid);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserInfo model) {
    // Deletion matches on serveruserid alone; the other columns play no part.
    statement.bindNumberOrNull(1, model.serveruserid);
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Seventeen placeholders, one per column, in the order bindToInsertStatement fills them.
    return "INSERT INTO `UserInfo`(`serveruserid`,`firstname`,`middleName`,`lastname`,`child_details`,`role`,`imageurl`,`phonenumber`,`emailaddress`,`birthday`,`userCategory`,`gradeSubjects`,`alternatePhone`,`alternatePhoneRelation`,`relation`,`address`,`designation`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `UserInfo` SET `serveruserid`=?,`firstname`=?,`middleName`=?,`lastname`=?,`child_details`=?,`role`=?,`imageurl`=?,`phonenumber`=?,`emailaddress`=?,`birthday`=?,`userCategory`=?,`gradeSubjects`=?,`alternatePhone`=?,`alternatePhoneRelation`=?,`relation`=?,`address`=?,`designation`=? WHERE `serveruserid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserInfo` WHERE `serveruserid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes this safe to run on every database open; an existing table keeps its old
    // schema, so adding a column here alone does not change it.
    return "CREATE TABLE IF NOT EXISTS `UserInfo`(`serveruserid` INTEGER, `firstname` TEXT, `middleName` TEXT, `lastname` TEXT, `child_details` TEXT, `role` TEXT, `imageurl` TEXT, `phonenumber` TEXT, `emailaddress` TEXT, `birthday` TEXT, `userCategory` TEXT, `gradeSubjects` TEXT, `alternatePhone` TEXT, `alternatePhoneRelation` TEXT, `relation` TEXT, `address` TEXT, `designation` TEXT, PRIMARY KEY(`serveruserid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserInfo model) {
    // Passing null as the default keeps a missing or NULL key as null instead of 0.
    model.serveruserid = cursor.getLongOrDefault("serveruserid", null);
    // Each text column reads as null when it is absent from the cursor or holds NULL.
    model.firstname = cursor.getStringOrDefault("firstname");
    model.middleName = cursor.getStringOrDefault("middleName");
    model.lastname = cursor.getStringOrDefault("lastname");
    model.child_details = cursor.getStringOrDefault("child_details");
    model.role = cursor.getStringOrDefault("role");
    model.imageurl = cursor.getStringOrDefault("imageurl");
    model.phonenumber = cursor.getStringOrDefault("phonenumber");
    model.emailaddress = cursor.getStringOrDefault("emailaddress");
    model.birthday = cursor.getStringOrDefault("birthday");
    model.userCategory = cursor.getStringOrDefault("userCategory");
    model.gradeSubjects = cursor.getStringOrDefault("gradeSubjects");
    model.alternatePhone = cursor.getStringOrDefault("alternatePhone");
    model.alternatePhoneRelation = cursor.getStringOrDefault("alternatePhoneRelation");
    model.relation = cursor.getStringOrDefault("relation");
    model.address = cursor.getStringOrDefault("address");
    model.designation = cursor.getStringOrDefault("designation");
  }

  @Override
  public final boolean exists(UserInfo model, DatabaseWrapper wrapper) {
    // Counts rows whose serveruserid equals the model's and reports true when at least one
    // matches.
    return SQLite.selectCountOf()
    .from(UserInfo.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserInfo model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has just this one condition, so two UserInfo objects with the same serveruserid
    // address the same row.
    clause.and(serveruserid.eq(model.serveruserid));
    return clause;
  }
}

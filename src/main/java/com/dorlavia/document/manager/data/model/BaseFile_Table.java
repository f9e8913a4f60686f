/*
 * Tells DBFlow how BaseFile maps to the BaseFile table: the SQL for create, insert, update and
 * delete, which statement position each field binds to, and how cursor columns load back into a
 * model. path is the primary key, so every update, delete and existence check finds the row by
 * path. Bind positions must follow the column order of the query strings returned below.
 */
package com.dorlavia.document.manager.data.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class BaseFile_Table extends ModelAdapter<BaseFile> { 
  /**
   * Typed column handles used when building queries, such as path.eq in the primary key clause.
   */
  public final static Property<String> path = new Property<String>(BaseFile.class, "path");

  public final static Property<String> category = new Property<String>(BaseFile.class, "category");

  public final static Property<Long> timeOpen = new Property<Long>(BaseFile.class, "timeOpen");

  public final static Property<Long> timeModified = new Property<Long>(BaseFile.class, "timeModified");

  public final static Property<Boolean> isFavorite = new Property<Boolean>(BaseFile.class, "isFavorite");

  public final static Property<Long> timeFavorite = new Property<Long>(BaseFile.class, "timeFavorite");

  public final static Property<String> parent = new Property<String>(BaseFile.class, "parent");

  public final static Property<String> childCount = new Property<String>(BaseFile.class, "childCount");

  /**
   * Lists the eight persisted columns in table order.
   */
  public final static IProperty[] allProperties = new IProperty[]{path,category,timeOpen,timeModified,isFavorite,timeFavorite,parent,childCount};

  public BaseFile_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  } 

  @Override
  @SuppressWarnings("unchecked")
  public final Class<BaseFile> getModelClass() {
    return BaseFile.class;
  }

  @Override
  public final BaseFile newInstance() {
    return new BaseFile();
  }

  // Binds the insert values, starting after the given offset
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, BaseFile model,
        int offset) {
    // Positions 1 to 8 follow the column list of getInsertStatementQuery, and with offset 1 they
    // shift to 2 to 9.
    statement.bindStringOrNull(1 + offset, model.path);
    statement.bindStringOrNull(2 + offset, model.category);
    statement.bindLong(3 + offset, model.timeOpen);
    statement.bindLong(4 + offset, model.timeModified);
    // Booleans are stored as INTEGER 1 or 0.
    statement.bindLong(5 + offset, model.isFavorite ? 1L : 0L);
    statement.bindLong(6 + offset, model.timeFavorite);
    statement.bindStringOrNull(7 + offset, model.parent);
    statement.bindStringOrNull(8 + offset, model.childCount);
  }

  // Binds the update values and the path of the WHERE clause
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, BaseFile model) {
    statement.bindStringOrNull(1, model.path);
    statement.bindStringOrNull(2, model.category);
    statement.bindLong(3, model.timeOpen);
    statement.bindLong(4, model.timeModified);
    statement.bindLong(5, model.isFavorite ? 1L : 0L);
    statement.bindLong(6, model.timeFavorite);
    statement.bindStringOrNull(7, model.parent);
    statement.bindStringOrNull(8, model.childCount);
    // Position 9 fills WHERE path=? with the model's current path, so the row matched is the one
    // keyed by that path.
    statement.bindStringOrNull(9, model.path);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, BaseFile model) {
    // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
    statement.bindStringOrNull(1, model.path);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, BaseFile model) {
    model.path = cursor.getStringOrDefault("path");
    model.category = cursor.getStringOrDefault("category");
    model.timeOpen = cursor.getLongOrDefault("timeOpen");
    model.timeModified = cursor.getLongOrDefault("timeModified");
    // A missing or NULL isFavorite column reads as false instead of failing.
    int index_isFavorite = cursor.getColumnIndex("isFavorite");
    if(index_isFavorite != -1 && !cursor.isNull(index_isFavorite)) {
      model.isFavorite = cursor.getBoolean(index_isFavorite);
    } else {
      model.isFavorite = false;
    }
    model.timeFavorite = cursor.getLongOrDefault("timeFavorite");
    model.parent = cursor.getStringOrDefault("parent");
    model.childCount = cursor.getStringOrDefault("childCount");
  }

  // Whether a row with the model's path is stored
  @Override
  public final boolean exists(BaseFile model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf().from(BaseFile.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(BaseFile model) {
    OperatorGroup clause = OperatorGroup.clause();
     // The whole key is the path, so this clause alone identifies a row.
     clause.and(path.eq(model.path));
    return clause;
  }

  @Override
  public final String getTableName() {
    return "`BaseFile`";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this statement run again without failing once the table exists.
    return "CREATE TABLE IF NOT EXISTS `BaseFile`(`path` TEXT, `category` TEXT, `timeOpen` INTEGER, `timeModified` INTEGER, `isFavorite` INTEGER, `timeFavorite` INTEGER, `parent` TEXT, `childCount` TEXT, PRIMARY KEY(`path`))";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `BaseFile`(`path`,`category`,`timeOpen`,`timeModified`,`isFavorite`,`timeFavorite`,`parent`,`childCount`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET rewrites every column, including path, and the WHERE clause uses the same path value.
    return "UPDATE `BaseFile` SET `path`=?,`category`=?,`timeOpen`=?,`timeModified`=?,`isFavorite`=?,`timeFavorite`=?,`parent`=?,`childCount`=? WHERE `path`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `BaseFile` WHERE `path`=?";
  }

}

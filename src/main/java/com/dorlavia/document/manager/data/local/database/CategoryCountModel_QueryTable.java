/*
 * Maps query result rows onto CategoryCountModel for DBFlow. As a query model it has no table of
 * its own, only columns read back from a SELECT.
 */
package com.dorlavia.document.manager.data.local.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CategoryCountModel_QueryTable extends QueryModelAdapter<CategoryCountModel> { 
  /**
   * Property objects let queries name the count and category columns in a typed way.
   */
  public final static Property<Integer> count = new Property<Integer>(CategoryCountModel.class, "count");

  public final static Property<String> category = new Property<String>(CategoryCountModel.class, "category");

  public CategoryCountModel_QueryTable(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  } 

  @Override
  @SuppressWarnings("unchecked")
  public final Class<CategoryCountModel> getModelClass() {
    return CategoryCountModel.class;
  }

  @Override
  public final CategoryCountModel newInstance() {
    return new CategoryCountModel();
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, CategoryCountModel model) {
    // Columns are looked up by name, so the SELECT must alias its results as count and category.
    model.count = cursor.getIntOrDefault("count");
    model.category = cursor.getStringOrDefault("category");
  }

}

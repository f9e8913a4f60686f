/*
 * Declares the DBFlow database named FileDatabase at version 1 and registers its adapters with the
 * holder, so BaseFile rows and CategoryCountModel query results can be used once FlowManager is
 * initialized.
 */
package com.raizlabs.android.dbflow.config;

import com.dorlavia.document.manager.data.local.database.CategoryCountModel_QueryTable;
import com.dorlavia.document.manager.data.local.database.FileDatabase;
import com.dorlavia.document.manager.data.model.BaseFile_Table;

public final class FileDatabaseFileDatabase_Database extends DatabaseDefinition{ 
  public FileDatabaseFileDatabase_Database(DatabaseHolder holder) {
    // Registration happens in the constructor, so the database knows its adapters before any query
    // runs.
    addModelAdapter(new BaseFile_Table(this), holder);
    addQueryModelAdapter(new CategoryCountModel_QueryTable(this), holder);
  } 

  @Override
  public final String getDatabaseName() {
    return "FileDatabase";
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return FileDatabase.class;
  }

  @Override
  public final  int getDatabaseVersion() {
    // Existing databases are upgraded only when this number rises, so a schema change needs a new
    // value.
    return 1;
  }

  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  @Override
  public final boolean isInMemory() {
    return false;
  }

  @Override
  public final boolean backupEnabled() {
    return false;
  }

  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

}

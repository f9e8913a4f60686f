package com.raizlabs.android.dbflow.config;

import com.dorlavia.document.manager.data.local.database.CategoryCountModel_QueryTable;
import com.dorlavia.document.manager.data.local.database.FileDatabase;
import com.dorlavia.document.manager.data.model.BaseFile_Table;

/**
 * Definition for the FileDatabase database. The constructor registers the BaseFile table and the
 * CategoryCountModel query adapter with the holder, in that order.
 */
public final class FileDatabaseFileDatabase_Database extends DatabaseDefinition{ 
  public FileDatabaseFileDatabase_Database(DatabaseHolder holder) {
    a(new BaseFile_Table(this), holder);
    a(new CategoryCountModel_QueryTable(this), holder);
  } 

  @Override
  public final String h() {
    return "FileDatabase";
  }

  @Override
  public final Class<?> p() {
    return FileDatabase.class;
  }

  @Override
  public final  int l() {
    // Fixed at 1 in the shown code.
    return 1;
  }

  @Override
  public final boolean k() {
    return false;
  }

  @Override
  public final boolean m() {
    return false;
  }

  @Override
  public final boolean n() {
    return false;
  }

  @Override
  public final boolean o() {
    return false;
  }

}

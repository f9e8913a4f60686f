package com.raizlabs.android.dbflow.config;

/**
 * Holder of every database definition. FlowManager.init creates it by name; the constructor
 * registers the FileDatabase definition.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder { 
  public GeneratedDatabaseHolder() {
    new FileDatabaseFileDatabase_Database(this);
  } 
}

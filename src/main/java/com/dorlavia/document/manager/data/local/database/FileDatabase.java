package com.dorlavia.document.manager.data.local.database;

/**
 * Empty class. FileDatabaseFileDatabase_Database returns it from getAssociatedDatabaseClassFile().
 */
public class FileDatabase {
}

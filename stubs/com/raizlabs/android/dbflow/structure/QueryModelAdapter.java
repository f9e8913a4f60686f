// Small working replacement for DBFlow, which is not served here: the adapter of a query model,
// a class filled from query results that has no table.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class QueryModelAdapter<TModel> extends InstanceAdapter<TModel> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
    }
}

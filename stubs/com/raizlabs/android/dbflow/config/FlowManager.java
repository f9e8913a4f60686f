// Small working replacement for DBFlow, which is not served here: opens the registered databases
// over android.database.sqlite and looks up their adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {

    private static volatile DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    /**
     * Builds a new GeneratedDatabaseHolder and opens each of its databases in the given context,
     * so a second call (a new application) leaves nothing of the first.
     */
    public static void init(Context context) {
        DatabaseHolder holder;
        try {
            holder = (DatabaseHolder) Class.forName(
                    "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedDatabaseHolder is missing", e);
        }
        for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
            definition.open(context.getApplicationContext());
        }
        databaseHolder = holder;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseHolder.getDatabaseForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> QueryModelAdapter<T> getQueryModelAdapter(Class<T> queryModel) {
        return getDatabaseForTable(queryModel).getQueryModelAdapterForQueryClass(queryModel);
    }
}

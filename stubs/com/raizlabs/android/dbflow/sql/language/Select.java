// Small working replacement for DBFlow, which is not served here: the columns of a SELECT.
package com.raizlabs.android.dbflow.sql.language;

public final class Select {

    private final String columns;

    Select(String columns) {
        this.columns = columns;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>("SELECT " + columns, table);
    }
}

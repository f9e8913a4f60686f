// Small working replacement for DBFlow, which is not served here: where SELECT and DELETE
// queries start.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {
    }

    /**
     * With no properties, selects every column.
     */
    public static Select select(IProperty... properties) {
        return new Select(properties.length == 0 ? "*" : join(properties));
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }

    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }

    static String join(IProperty... properties) {
        StringBuilder query = new StringBuilder();
        for (IProperty property : properties) {
            if (query.length() > 0) {
                query.append(',');
            }
            query.append(property.getQuery());
        }
        return query.toString();
    }
}

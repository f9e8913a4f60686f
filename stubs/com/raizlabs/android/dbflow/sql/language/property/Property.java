// Small working replacement for DBFlow, which is not served here: a column of a table, and the
// conditions on it (their values are bound as parameters).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    private final String name;

    private final String alias;

    public Property(Class<?> table, String columnName) {
        this("`" + columnName + "`", null);
    }

    protected Property(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    @Override
    public String getQuery() {
        return alias == null ? name : name + " AS `" + alias + "`";
    }

    public Property<T> as(String aliasName) {
        return new Property<>(name, aliasName);
    }

    public Operator<T> eq(T value) {
        return new Operator<>(name + "=?", value);
    }

    public Operator<T> greaterThan(T value) {
        return new Operator<>(name + ">?", value);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(name + " IS NOT NULL");
    }
}

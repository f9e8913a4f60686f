// Small working replacement for DBFlow, which is not served here: one condition on a column.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

public final class Operator<T> implements SQLOperator {

    private final String condition;

    private final Object[] values;

    public Operator(String condition, Object... values) {
        this.condition = condition;
        this.values = values;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(condition);
        Collections.addAll(args, values);
    }
}

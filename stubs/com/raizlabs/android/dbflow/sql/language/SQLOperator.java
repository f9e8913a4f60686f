// Small working replacement for DBFlow, which is not served here: a condition of a WHERE clause.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {

    /**
     * Appends the condition with a "?" for each value, and the values to args in the same order.
     */
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}

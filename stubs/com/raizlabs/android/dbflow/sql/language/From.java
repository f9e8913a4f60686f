// Small working replacement for DBFlow, which is not served here: a query on one table. Its
// clauses may be added in any order; the SQL puts them in WHERE, GROUP BY, ORDER BY, LIMIT order,
// and every value is bound as a parameter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From<T> {

    private final String statement;

    private final Class<T> table;

    private final List<SQLOperator> conditions = new ArrayList<>();

    private final List<IProperty> groupBy = new ArrayList<>();

    private final List<String> orderBy = new ArrayList<>();

    private Integer limit;

    From(String statement, Class<T> table) {
        this.statement = statement;
        this.table = table;
    }

    public From<T> where(SQLOperator condition) {
        return and(condition);
    }

    public From<T> and(SQLOperator condition) {
        conditions.add(condition);
        return this;
    }

    public From<T> groupBy(IProperty... properties) {
        Collections.addAll(groupBy, properties);
        return this;
    }

    public From<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    public From<T> limit(int count) {
        limit = count;
        return this;
    }

    public List<T> queryList() {
        return query(FlowManager.getModelAdapter(table));
    }

    /**
     * Fills instances of a query model (such as a count per group) from the rows.
     */
    public <Q> List<Q> queryCustomList(Class<Q> queryModel) {
        return query(FlowManager.getQueryModelAdapter(queryModel));
    }

    /**
     * True when the first value of the first row, such as the count of selectCountOf(), is above 0.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(getQuery(args), args.toArray());
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void execute() {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        FlowManager.getWritableDatabaseForTable(table).execSQL(query, args.toArray());
    }

    private <M> List<M> query(InstanceAdapter<M> adapter) {
        List<Object> args = new ArrayList<>();
        String query = getQuery(args);
        FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table).rawQuery(query, args.toArray());
        List<M> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                M model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private String getQuery(List<Object> args) {
        StringBuilder query = new StringBuilder(statement)
                .append(" FROM ").append(FlowManager.getModelAdapter(table).getTableName());
        for (int i = 0; i < conditions.size(); i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions.get(i).appendConditionToQuery(query, args);
        }
        if (!groupBy.isEmpty()) {
            query.append(" GROUP BY ").append(SQLite.join(groupBy.toArray(new IProperty[0])));
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ",").append(orderBy.get(i));
        }
        if (limit != null) {
            query.append(" LIMIT ?");
            args.add(limit);
        }
        return query.toString();
    }
}

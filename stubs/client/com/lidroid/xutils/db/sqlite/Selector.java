/* Stand-in for xUtils 2 (com.lidroid.xutils): a query of one entity table with conditions. */
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector {
    final Class<?> entityType;
    final StringBuilder where = new StringBuilder();
    final List<String> args = new ArrayList<String>();

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String column, String op, Object value) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('"').append(column).append("\" ").append("==".equals(op) ? "=" : op).append(" ?");
        // A null value binds as the text "null" here, while xUtils writes IS NULL.
        args.add(String.valueOf(value));
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}

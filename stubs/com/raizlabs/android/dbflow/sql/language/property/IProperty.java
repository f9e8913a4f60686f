// Small working replacement for DBFlow, which is not served here: a column or expression that a
// query can name.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The SQL that names it, e.g. "`path`" or "COUNT(`path`) AS `count`".
     */
    String getQuery();
}

// Small working replacement for DBFlow, which is not served here: an SQL function over columns.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method extends Property<Object> {

    private Method(String name) {
        super(name, null);
    }

    public static Method count(IProperty... properties) {
        return new Method("COUNT(" + SQLite.join(properties) + ")");
    }
}

/*
 * Holds one row of a query result: a category name and its count.
 */
package com.dorlavia.document.manager.data.local.database;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CategoryCountModel extends BaseModel {
    int count;

    String category;

    public int getCount() {
        return count;
    }

    public String getCategory() {
        return category;
    }
}

// Small working replacement for DBFlow, which is not served here: a model that stores itself
// through its table's adapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

@SuppressWarnings("unchecked")
public class BaseModel {

    /**
     * Updates the row when it exists, else inserts it; true when a row was written.
     */
    public boolean save() {
        return getModelAdapter().save(this);
    }

    /**
     * True when a row was deleted.
     */
    public boolean delete() {
        return getModelAdapter().delete(this);
    }

    public boolean exists() {
        return getModelAdapter().exists(this);
    }

    private ModelAdapter<BaseModel> getModelAdapter() {
        return (ModelAdapter<BaseModel>) FlowManager.getModelAdapter(getClass());
    }
}

package com.dorlavia.document.manager.ui.fragment.category;

import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.base.MvpView;

import java.util.List;

/**
 * View contract for the category screen.
 */
interface CategoryMvpView extends MvpView {

    /**
     * Receives the category list once counts from the storage scan are set.
     */
    void showCategories(List<Category> categories);

}

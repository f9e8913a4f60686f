/*
 * Contract the list presenter calls to push scanned categories to the screen and to stop the
 * refresh and loading indicators.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.base.MvpView;

import java.util.List;

interface ListMvpView extends MvpView {

    void showCategories(List<Category> categories, boolean refreshing);

    void setRefreshing(boolean refresh);

    void hideLoading();

}

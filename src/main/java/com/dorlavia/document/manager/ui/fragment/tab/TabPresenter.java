/*
 * Presenter for the tab screen that only passes the injected data manager to BasePresenter and
 * adds no behaviour of its own.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

class TabPresenter extends BasePresenter<TabMvpView> {

    @Inject
    TabPresenter(DataManager dataManager) {
        super(dataManager);
    }

}

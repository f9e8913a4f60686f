/*
 * Presenter for the list screen that only passes the injected data manager on to BasePresenter;
 * attachView and detachView come from that base.
 */
package com.dorlavia.document.manager.ui.activity.list;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

class ListPresenter extends BasePresenter<ListMvpView> {

  @Inject
  ListPresenter(DataManager dataManager) {
    super(dataManager);
  }
}

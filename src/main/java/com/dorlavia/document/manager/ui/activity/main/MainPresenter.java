/*
 * Presenter for the main screen that only passes the injected data manager on to BasePresenter;
 * attachView and detachView come from that base.
 */
package com.dorlavia.document.manager.ui.activity.main;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

class MainPresenter extends BasePresenter<MainMvpView> {

  @Inject
  MainPresenter(DataManager dataManager) {
    super(dataManager);
  }
}

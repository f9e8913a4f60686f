/*
 * Presenter for ad screens with no logic of its own: it only passes the injected DataManager to
 * BasePresenter, while AdsActivity attaches and detaches the view.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

class AdsPresenter extends BasePresenter<AdsMvpView> {

	@Inject
	AdsPresenter(DataManager dataManager) {
		super(dataManager);
	}
}

/*
 * Presenter for the tools screen with no logic of its own beyond handing the data manager to
 * BasePresenter.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

class ToolsPresenter extends BasePresenter<ToolsMvpView> {

    @Inject
    ToolsPresenter(DataManager dataManager) {
        super(dataManager);
    }
}

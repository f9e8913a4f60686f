package com.dorlavia.document.manager.ui.fragment.favorite;

import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Adds no behavior beyond attach and detach from the base presenter.
 */
class FavoritePresenter extends BasePresenter<FavoriteMvpView> {

    @Inject
    FavoritePresenter(DataManager dataManager) {
        super(dataManager);
    }

}

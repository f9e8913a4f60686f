package com.dorlavia.document.manager.ui.fragment.favorite;

import com.dorlavia.document.manager.ui.base.MvpView;

/**
 * No callbacks beyond those of MvpView.
 */
interface FavoriteMvpView extends MvpView {
}

package com.dorlavia.document.manager.ui.fragment.favorite;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.ui.fragment.list.AbstractListFragment;
import com.dorlavia.document.manager.ui.listener.OnPopupMenuClickListener;
import com.dorlavia.document.manager.util.FileUtil;

import javax.inject.Inject;

/**
 * List of favorite files, with selection mode and per-item popups handled by the base list
 * fragment.
 */
public class FavoriteFragment extends AbstractListFragment implements BaseViewHolder.OnItemRecyclerClick, FavoriteMvpView, OnPopupMenuClickListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    FavoritePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // fileAdapter is used right after this call, so the superclass must have created it by
        // then.
        super.onCreate(savedInstanceState);

        getFragmentComponent().injectFavoriteFragment(this);
        presenter.attachView(this);

        fileAdapter.setSortOptions(false, 0, false);
        // Native ad display and ad unit id come from remote config under these keys.
        fileAdapter.setAdConfig(remoteConfig.getBoolean("admob_native_1_enable"), remoteConfig.getString("admob_native_1_id"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is disabled; the list reloads on visibility changes instead.
        swipeRefreshLayout.setEnabled(false);

        fileAdapter.setFiles(FileUtil.getFavoriteFiles());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads favorites each time the tab becomes visible, so changes made elsewhere show up.
        // A pager may mark it visible before onCreate made the adapter; onViewCreated loads then.
        if (isVisibleToUser && fileAdapter != null) {
            fileAdapter.setFiles(FileUtil.getFavoriteFiles());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected int getActionModeMenuId() {
        // Menu shown while items are selected.
        return R.menu.menu_favorite_selected_mode;
    }

    @Override
    protected int getPopupMenuId() {
        // Menu shown from an item's popup.
        return R.menu.popup_favorite;
    }

}

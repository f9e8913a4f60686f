package com.dorlavia.document.manager.ui.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;
import com.dorlavia.document.manager.ui.adapter.CategoryGridAdapter;
import com.dorlavia.document.manager.ui.adapter.FileAdapter;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.ui.listener.OnPopupMenuClickListener;
import com.dorlavia.document.manager.util.CommonUtil;
import com.dorlavia.document.manager.util.FileUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Home tab: a 3-column grid of categories above a list of recently opened files. Its host activity
 * must be an AdsActivity.
 */
public class CategoryFragment extends BaseFragment implements CategoryMvpView, OnPopupMenuClickListener {

    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recycler_view_recent)
    RecyclerView recyclerViewRecent;
    @BindView(R.id.tv_recent)
    TextView tvRecent;

    @Inject
    CategoryPresenter presenter;

    CategoryGridAdapter categoryAdapter;
    FileAdapter fileAdapter;
    List<Category> categories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is injected here, so injection has to come before attachView or presenter
        // would still be null.
        getFragmentComponent().injectCategoryFragment(this);
        presenter.attachView(this);

        categoryAdapter = new CategoryGridAdapter(getContext());
        categoryAdapter.setOnItemRecyclerClick(new BaseViewHolder.OnItemRecyclerClick() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked grid position is passed to the list screen as the category index.
                // The cast below throws ClassCastException if the host is not an AdsActivity.
                Intent intent = ListActivity_.intentBuilder(getActivity())
                        .withCurrentCategory(position)
                        .get();
                ((AdsActivity) getActivity()).startActivityMaybeAd(intent);
            }

            // Long-press on a category does nothing.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        fileAdapter = new FileAdapter(this);
        // Sort options for the recent list are fixed here and never changed by this fragment.
        fileAdapter.setSortOptions(false, 0, false);
        fileAdapter.setPopupMenuClickListener(this);
        fileAdapter.setOnItemRecyclerClick(new BaseViewHolder.OnItemRecyclerClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Looks up the file by adapter position, so the adapter's items must not change
                // between the click and this call.
                CommonUtil.openFile(getActivity(), fileAdapter.getFile(position));
            }

            // Long-press on a recent file does nothing; file actions go through the popup menu.
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerViewCategory.setAdapter(categoryAdapter);

        recyclerViewRecent.setHasFixedSize(true);
        recyclerViewRecent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off for the recent list.
        recyclerViewRecent.setNestedScrollingEnabled(false);
        recyclerViewRecent.setAdapter(fileAdapter);

        // Fills the grid at once with the counts FileUtil already has. The presenter's storage
        // scan below replaces the grid when it finishes.
        categories = FileUtil.getCategoriesWithCounts();
        categoryAdapter.setItems(categories);

        // The scan runs on a fresh default category list. Hidden files are counted only if the
        // preference says so.
        presenter.loadCategories(FileUtil.getDefaultCategories(), preferences.getShowHiddenFilesPref().get());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detached in onDestroy, matching the attach in onCreate.
        presenter.detachView();
    }

    /**
     * Can be called before onCreate, when fileAdapter is still null, hence the check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && fileAdapter != null) {
            fileAdapter.setFiles(FileUtil.getRecentFiles());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes recent files on every resume. The list is hidden entirely when it is empty,
        // rather than left as a blank area.
        if (fileAdapter != null) {
            fileAdapter.setFiles(FileUtil.getRecentFiles());
            recyclerViewRecent.setVisibility(fileAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCategories(List<Category> categories) {
        // Keeps the scanned list so the field matches what the grid shows.
        this.categories = categories;
        categoryAdapter.setItems(this.categories);
    }

    @Override
    public void onPopupItemClick(View v, int position) {
        // Opens the file popup menu for the item at this position.
        CommonUtil.showPopupMenu(getActivity(), v, fileAdapter, R.menu.popup_file, position);
    }

}

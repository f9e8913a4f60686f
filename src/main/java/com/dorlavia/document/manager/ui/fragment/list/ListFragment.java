/*
 * Lists files grouped into categories, with the category chosen from a spinner added to the
 * toolbar. The view preference picks between two layouts. Value 0 shows every file of the selected
 * category. Value 1 (isListViewMode) first shows the category's child folders and, after a tap,
 * the files inside one folder. atRootLevel records whether value 1 is showing the folder list.
 * Loading goes through ListPresenter, which calls back into showCategories and setRefreshing.
 * Sorting, searching and folder navigation then reload the adapter from the categories field and
 * selectedCategory.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.adapter.CategorySpinnerAdapter;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.ui.listener.OnPopupMenuClickListener;
import com.dorlavia.document.manager.util.CommonUtil;
import com.dorlavia.document.manager.util.FileUtil;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ListFragment extends AbstractListFragment implements AdapterView.OnItemSelectedListener,
        BaseViewHolder.OnItemRecyclerClick, ListMvpView, OnPopupMenuClickListener {

    String query;
    /**
     * Index into categories and the spinner position; 0 unless the "currentCategory" argument sets
     * it.
     */
    int selectedCategory;

    @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_folder) TextView tvFolder;

    @Inject ListPresenter presenter;

    Menu optionsMenu;
    SearchView searchView;

    List<Category> categories;
    /**
     * Scroll state saved when a folder is opened and restored when going back up, so the folder
     * list keeps its position.
     */
    Parcelable recyclerState;

    /**
     * True only in view mode 1 while the folder list is shown; false inside a folder and always
     * false in mode 0.
     */
    boolean atRootLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFragmentComponent().injectListFragment(this);
        // The view is attached in onCreate and detached in onDestroy, so presenter callbacks may
        // arrive before the view exists.
        presenter.attachView(this);
        fileAdapter.setSortOptions(true, preferences.getSortPref().get(),
                preferences.getSortAscendingPref().get());
        atRootLevel = isListViewMode();
        // Default categories are used until the presenter delivers loaded ones, so the spinner has
        // entries from the start.
        categories = FileUtil.getDefaultCategories();
        setupCategorySpinner();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an item animator, notifyDataSetChanged redraws rows without change animations.
        recyclerView.setItemAnimator(null);

        int[] swipeRefreshColors = getResources().getIntArray(R.array.swipe_refresh_colors);
        swipeRefreshLayout.setColorSchemeColors(swipeRefreshColors);
        // Pull-to-refresh reruns the same load as the first display.
        swipeRefreshLayout.setOnRefreshListener(this::loadFiles);
        loadFiles();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is stored before updateSortMenuVisibility, which reads it.
        optionsMenu = menu;
        updateSortMenuVisibility();

        SearchView actionView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        ImageView searchButton = actionView.findViewById(R.id.search_button);
        searchButton.setColorFilter(Color.WHITE);
        actionView.setQueryHint(getString(R.string.menu_search));
        actionView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering happens on every keystroke, so submit needs no handling of its own.
                fileAdapter.getFilter().filter(newText);
                return true;
            }
        });
        searchView = actionView;

        menu.findItem(R.id.menu_selection_mode).setOnMenuItemClickListener(item -> {
            enterSelectionMode();
            // The title starts at 0 because, unlike a long press, no item is toggled when
            // selection is entered from the menu.
            actionMode.setTitle(getString(R.string.menu_selected, 0));
            return false;
        });

        menu.findItem(R.id.menu_sort).setOnMenuItemClickListener(item -> {
            new MaterialDialog.Builder(getActivity())
                    .title(R.string.dialog_sort_title)
                    .items(R.array.sort_by)
                    .itemsCallbackSingleChoice(preferences.getSortPref().get(),
                            (dialog, view, which, text) -> {
                                preferences.getSortPref().put(which);
                                return true;
                            })
                    .alwaysCallSingleChoiceCallback()
                    .positiveText(R.string.dialog_sort_positive_text)
                    .negativeText(R.string.dialog_sort_negative_text)
                    .onPositive((dialog, which) -> {
                        preferences.getSortAscendingPref().put(true);
                        fileAdapter.setSortOptions(true, preferences.getSortPref().get(), true);
                        fileAdapter.resortFiles();
                        recyclerView.scrollToPosition(0);
                    })
                    .onNegative((dialog, which) -> {
                        preferences.getSortAscendingPref().put(false);
                        fileAdapter.setSortOptions(true, preferences.getSortPref().get(), false);
                        fileAdapter.resortFiles();
                        recyclerView.scrollToPosition(0);
                    })
                    .show();
            return false;
        });

        MenuItem viewItem = menu.findItem(R.id.menu_view);
        viewItem.setIcon(isListViewMode() ? R.drawable.ic_view_list_white_24dp : R.drawable.ic_folder_white_24dp);
        viewItem.setOnMenuItemClickListener(item -> {
            // Flips the view preference between 0 and 1, then recomputes atRootLevel so mode 1
            // opens at the folder list.
            preferences.getViewPref().put(isListViewMode() ? 0 : 1);
            atRootLevel = isListViewMode();
            tvFolder.setVisibility(atRootLevel ? View.VISIBLE : View.GONE);
            viewItem.setIcon(atRootLevel ? R.drawable.ic_view_list_white_24dp : R.drawable.ic_folder_white_24dp);
            updateSortMenuVisibility();
            loadFiles();
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**************************************************************************
     * Main logic
     **************************************************************************/

    private void loadFiles() {
        // Mode 0 shows a locally built list at once and then asks the presenter to load; mode 1
        // shows the folder list and asks the presenter to refresh. Other preference values do
        // nothing.
        switch (preferences.getViewPref().get()) {
            case 0:
                showCategories(null, false);
                presenter.loadCategories(FileUtil.getDefaultCategories(),
                        preferences.getShowHiddenFilesPref().get());
                break;
            case 1:
                setRefreshing(false);
                presenter.refreshCategories(FileUtil.getDefaultCategories(),
                        preferences.getShowHiddenFilesPref().get());
                break;
        }
    }

    @Override
    public void showCategories(List<Category> categories, boolean refreshing) {
        // Only mode 0 replaces the file list here; a null argument means the list is built locally
        // from all files.
        if (preferences.getViewPref().get() == 0) {
            if (categories != null) {
                this.categories = categories;
            } else {
                this.categories = buildCategoryList();
            }
            // selectedCategory must be a valid index into the new category list.
            fileAdapter.setFiles(this.categories.get(selectedCategory).getBaseFiles());
        }
        swipeRefreshLayout.setRefreshing(refreshing);
        // Any open selection ends, since the rows it referred to may have been replaced.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only the mode 1 folder list is reloaded; inside a folder the shown files stay as they
        // are.
        if (preferences.getViewPref().get() == 1 && atRootLevel) {
            atRootLevel = true;
            String category = categories.get(selectedCategory).getName();
            tvFolder.setVisibility(View.VISIBLE);
            tvFolder.setText(category);
            fileAdapter.setFiles(FileUtil.getChildFolders(category));
        }
        swipeRefreshLayout.setRefreshing(refreshing);
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void hideLoading() {
        // Reads two keys from remote config to turn native ads on or off in the adapter and set
        // their unit id.
        fileAdapter.setAdConfig(
                remoteConfig.getBoolean("admob_native_1_enable"),
                remoteConfig.getString("admob_native_1_id"));
    }

    private void loadSelectedCategory() {
        switch (preferences.getViewPref().get()) {
            case 0:
                fileAdapter.setFiles(categories.get(selectedCategory).getBaseFiles());
                recyclerView.scrollToPosition(0);
                break;
            case 1:
                fileAdapter.setFiles(
                        FileUtil.getChildFolders(categories.get(selectedCategory).getName()));
                // Mode 1 restores the scroll position saved when the folder was opened; mode 0
                // jumps to the top instead.
                layoutManager.onRestoreInstanceState(recyclerState);
                break;
        }
    }

    private List<Category> buildCategoryList() {
        List<Category> categories = FileUtil.getDefaultCategories();
        // Every file is added to category 0, which acts as the all-files entry. It is also added,
        // as a new BaseFile bound to that category, to the first later category whose name equals
        // the file's category. A file whose category matches entry 2 ends up in entries 0 and 2.
        for (BaseFile file : FileUtil.getAllFiles()) {
            categories.get(0).getBaseFiles().add(file);
            for (int i = 1; i < categories.size(); i++) {
                Category category = categories.get(i);
                if (file.getCategory().equals(category.getName())) {
                    category.getBaseFiles().add(new BaseFile(new File(file.getPath()), category));
                    break;
                }
            }
        }
        return categories;
    }

    public boolean navigateUpFolder() {
        // Returns true only when a folder in mode 1 was open and the view went back to the folder
        // list; otherwise nothing changes and false is returned.
        if ((preferences.getViewPref().get() == 1) && !atRootLevel) {
            atRootLevel = true; // Flip value
            tvFolder.setText(categories.get(selectedCategory).getName());
            collapseSearchView();
            updateSortMenuVisibility();
            loadSelectedCategory();
            return true;
        } else {
            return false;
        }
    }

    private void collapseSearchView() {
        // Iconifying clears the query, and collapsing closes the action view, so the adapter
        // filter is reset when the list changes.
        searchView.setIconified(true);
        searchView.onActionViewCollapsed();
    }

    private boolean isListViewMode() {
        return preferences.getViewPref().get().equals(1);
    }

    /**************************************************************************
     * Events handler
     **************************************************************************/

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Picking a category always goes back to the folder list in mode 1.
        selectedCategory = position;
        atRootLevel = isListViewMode();
        tvFolder.setText(categories.get(selectedCategory).getName());
        updateSortMenuVisibility();
        loadSelectedCategory();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Do nothing
    }

    @Override
    public void onItemClick(View view, int position) {
        BaseFile baseFile = fileAdapter.getFile(position);
        Category category = categories.get(selectedCategory);
        // At the mode 1 folder list, a tap opens that folder, saves the scroll state and shows a
        // breadcrumb such as "Work   >   Reports".
        if (isListViewMode() && atRootLevel) {
            atRootLevel = false; // Flip value
            recyclerState = layoutManager.onSaveInstanceState();
            updateSortMenuVisibility();
            tvFolder.setVisibility(View.VISIBLE);
            tvFolder.setText(category.getName() + "   >   " + baseFile.getName());
            fileAdapter.setFiles(
                    FileUtil.getFilesInFolder(baseFile.getPath(), category.getName()));
            recyclerView.scrollToPosition(0);
            collapseSearchView();
        } else if (selectionMode) {
            toggleSelection(position);
        } else {
            CommonUtil.openFile(getActivity(), baseFile);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Long presses on the folder list never start selection, and toggleSelection then does
        // nothing unless an action mode is already open.
        if (!(isListViewMode() && atRootLevel) && !selectionMode) {
            enterSelectionMode();
        }
        toggleSelection(position);
    }

    @OnClick(R.id.tv_folder)
    void onFolderClick(View view) {
        navigateUpFolder();
    }

    @Override
    protected int getActionModeMenuId() {
        return R.menu.menu_list_action_mode;
    }

    @Override
    protected int getPopupMenuId() {
        return R.menu.popup_file;
    }

    /**************************************************************************
     * Helper methods
     **************************************************************************/

    private void updateSortMenuVisibility() {
        // Sorting is hidden on the folder list and shown inside a folder and in mode 0.
        optionsMenu.findItem(R.id.menu_sort).setVisible(!atRootLevel);
    }

    private void setupCategorySpinner() {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        if (toolbar != null) {
            View toolbarView = toolbar.getRootView();
            if (toolbarView != null) {
                // The spinner layout is inflated into the toolbar only once; later calls reuse it
                // and just bind a new adapter and listener.
                if (toolbarView.findViewById(R.id.spinner_layout) == null) {
                    LayoutInflater inflater = (LayoutInflater)
                            getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    inflater.inflate(R.layout.view_spinner_category, toolbar);
                }
                AppCompatSpinner spinner = toolbarView.findViewById(R.id.spinner);
                CategorySpinnerAdapter adapter = new CategorySpinnerAdapter(getActivity(),
                        R.layout.item_category_spinner, categories);
                spinner.setAdapter(adapter);
                spinner.setSelection(selectedCategory);
                spinner.setOnItemSelectedListener(this);
            }
        }
    }
}

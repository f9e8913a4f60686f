/*
 * Shows a list of files in a RecyclerView and runs a multi-select action mode over it. Taps and
 * long presses from the adapter's view holders come back through onItemClick and onItemLongClick.
 * These calls decide whether to open a file or change the selection. The selection lives in the
 * adapter's selected-files list, and the fields selectionMode and actionMode say whether selection
 * is in progress. The action-mode callback built in onCreate runs share, delete, favorite and
 * home-screen actions on that list. When the action mode ends, the callback resets all three back
 * to an empty, non-selecting state.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.adapter.FileAdapter;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.ui.listener.OnPopupMenuClickListener;
import com.dorlavia.document.manager.ui.view.EmptyRecyclerView;
import com.dorlavia.document.manager.util.CommonUtil;
import com.dorlavia.document.manager.util.FileUtil;
import com.dorlavia.document.manager.util.MessageUtil;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class AbstractListFragment extends BaseFragment
        implements BaseViewHolder.OnItemRecyclerClick, OnPopupMenuClickListener {

    /**
     * Filled by the view binding during view creation, so it is usable only from onViewCreated
     * onward, not in onCreate.
     */
    @BindView(R.id.recycler_view) protected EmptyRecyclerView recyclerView;
    @BindView(R.id.empty_view) View emptyView;

    protected LinearLayoutManager layoutManager;
    protected FileAdapter fileAdapter;

    protected ActionMode actionMode;
    protected ActionMode.Callback actionModeCallback;
    protected boolean selectionMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the adapter is built, so the base fragment's injected fields are
        // ready for subclasses that call super.onCreate first.
        getFragmentComponent().injectBaseFragment(this);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        fileAdapter = new FileAdapter(this);
        fileAdapter.setOnItemRecyclerClick(this);
        fileAdapter.setPopupMenuClickListener(this);
        // One callback is built per fragment and reused by every action mode started from
        // enterSelectionMode.
        actionModeCallback = createActionModeCallback();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setAdapter(fileAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        BaseFile baseFile = fileAdapter.getFile(position);
        // In selection mode a tap toggles the item instead of opening it.
        if (selectionMode) {
            toggleSelection(position);
        } else {
            CommonUtil.openFile(getActivity(), baseFile);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // A long press starts selection if needed and then toggles the pressed item, so the first
        // long press leaves exactly one item selected and the title reads a count of 1.
        if (!selectionMode) {
            enterSelectionMode();
        }
        toggleSelection(position);
    }

    protected void enterSelectionMode() {
        // Each new selection session starts from a fresh empty list rather than reusing the
        // previous one.
        fileAdapter.setSelectedFiles(new ArrayList<>());
        selectionMode = true;
        // The null check keeps a second action mode from starting while one is already showing;
        // onDestroyActionMode sets actionMode back to null so the next session can start one.
        if (actionMode == null) {
            actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
        }
    }

    void toggleSelection(int position) {
        // Without an active action mode the call does nothing, so a toggle only counts while the
        // contextual bar is shown.
        if (actionMode != null) {
            BaseFile baseFile = fileAdapter.getFile(position);
            ArrayList<BaseFile> selectedFiles = fileAdapter.getSelectedFiles();
            // A second toggle of the same file removes it, so toggling is its own inverse.
            if (selectedFiles.contains(baseFile)) {
                selectedFiles.remove(baseFile);
            } else {
                selectedFiles.add(baseFile);
            }
            if (selectedFiles.size() > 0) {
                actionMode.setTitle(getString(R.string.menu_selected, selectedFiles.size()));
            } else {
                // Deselecting the last item closes the action mode, which triggers
                // onDestroyActionMode and clears selectionMode and the selected list.
                actionMode.finish();
            }
            // A full refresh is used so every row redraws its selected state.
            fileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPopupItemClick(View view, int position) {
        // The popup menu resource comes from the subclass through getPopupMenuId.
        CommonUtil.showPopupMenu(getActivity(), view, fileAdapter, getPopupMenuId(), position);
    }

    private ActionMode.Callback createActionModeCallback() {
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(getActionModeMenuId(), menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed on prepare.
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                ArrayList<BaseFile> selectedFiles = fileAdapter.getSelectedFiles();
                switch (item.getItemId()) {
                    case R.id.menu_select_all:
                        // The list is cleared before adding so select-all never holds duplicates,
                        // whatever was picked before.
                        selectedFiles.clear();
                        selectedFiles.addAll(fileAdapter.getDisplayedFiles());
                        actionMode.setTitle(getString(R.string.menu_selected, selectedFiles.size()));
                        fileAdapter.notifyDataSetChanged();
                        return true;
                    case R.id.menu_share:
                        CommonUtil.shareFiles(getActivity(), selectedFiles);
                        actionMode.finish();
                        return true;
                    case R.id.menu_delete:
                        // The count is captured once and reused in the dialog title and the
                        // success message after the files are gone.
                        final int selectionSize = selectedFiles.size();
                        if (selectionSize > 0) {
                            StringBuilder nameBuilder = new StringBuilder();
                            // Names are joined with a newline between them and none at the end, so
                            // "a.pdf" and "b.doc" become "a.pdf\nb.doc".
                            for (int i = 0; i < selectionSize; i++) {
                                nameBuilder.append(selectedFiles.get(i).getName());
                                if (i != selectionSize - 1) {
                                    nameBuilder.append("\n");
                                }
                            }
                            new MaterialDialog.Builder(getActivity())
                                    .cancelable(true)
                                    .icon(ContextCompat.getDrawable(getActivity(), R.mipmap.ic_delete))
                                    .limitIconToDefaultSize()
                                    .title(getString(R.string.dialog_delete_title, selectionSize))
                                    .content(nameBuilder)
                                    .positiveText(R.string.dialog_delete_positive_text)
                                    .neutralText(R.string.dialog_delete_negative_text)
                                    .onPositive((dialog, which) -> deleteSelectedFiles(
                                            selectedFiles, selectionSize, dialog, which))
                                    .show();
                        }
                        return true;
                    case R.id.menu_add_to_favorite:
                        for (BaseFile file : selectedFiles) {
                            FileUtil.addToFavorite(file);
                        }
                        actionMode.finish();
                        MessageUtil.showSuccess(getActivity(),
                                getString(R.string.msg_add_to_favorite_success));
                        return true;
                    case R.id.menu_remove_from_favorite:
                        // An explicit iterator lets each file leave the selected list while the
                        // loop walks it, so the list is empty when the loop ends.
                        for (Iterator<BaseFile> iterator = selectedFiles.listIterator(); iterator.hasNext(); ) {
                            BaseFile file = iterator.next();
                            FileUtil.removeFromFavorite(file);
                            fileAdapter.removeFile(file);
                            iterator.remove();
                        }
                        fileAdapter.notifyDataSetChanged();
                        actionMode.finish();
                        MessageUtil.showSuccess(getActivity(),
                                getString(R.string.msg_remove_from_favorite_success));
                        return true;
                    case R.id.menu_add_to_home_screen:
                        for (BaseFile file : selectedFiles) {
                            CommonUtil.addToHomeScreen(getActivity(), file);
                        }
                        actionMode.finish();
                        MessageUtil.showSuccess(getActivity(),
                                getString(R.string.msg_add_to_home_screen_success));
                        return true;
                    default:
                        return false;
                }
            }

            private void deleteSelectedFiles(ArrayList<BaseFile> selectedFiles, int selectionSize,
                                             MaterialDialog dialog, DialogAction which) {
                // Each file is deleted on disk and dropped from the adapter, then a single notify
                // redraws the list once for the whole batch.
                for (BaseFile file : selectedFiles) {
                    FileUtils.deleteFile(file.getFile());
                    fileAdapter.removeFile(file);
                }
                fileAdapter.notifyDataSetChanged();
                actionMode.finish();
                MessageUtil.showSuccess(getActivity(),
                        getString(R.string.msg_delete_multi_success, selectionSize));
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Resets every piece of selection state, so the next long press or select command
                // starts a new session from scratch.
                actionMode = null;
                selectionMode = false;
                fileAdapter.setSelectedFiles(new ArrayList<>());
                fileAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * Subclasses supply the menu resource inflated into the action mode.
     */
    protected abstract int getActionModeMenuId();

    /**
     * Subclasses supply the menu resource for each row's popup.
     */
    protected abstract int getPopupMenuId();
}

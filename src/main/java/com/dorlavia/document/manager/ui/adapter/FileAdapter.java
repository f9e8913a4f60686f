/*
 * Shows a searchable, sortable list of files and folders and marks the selected ones. Three lists
 * are kept. files is the full list in sort order. displayedFiles is files filtered by the last
 * search text in query. selectedFiles is a selection the caller edits directly. setFiles,
 * resortFiles, removeFile and the Filter each rebuild or trim displayedFiles and then notify.
 * getItemViewType and onBindViewHolder map each position to either a shown file or the trailing ad
 * row.
 */
package com.dorlavia.document.manager.ui.adapter;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;
import com.dorlavia.document.manager.ui.listener.OnPopupMenuClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * File and folder rows for the list screens. Positions index the displayed (filtered) files; when
 * ads are on, one banner row follows the last file, so file positions never shift.
 */
public class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Any position equal to displayedFiles.size() is the ad row; every smaller position is a file.
     */
    private static final int TYPE_FILE = 0;
    private static final int TYPE_AD = 1;

    // Background of a selected row; unselected rows are transparent.
    private static final int SELECTED_COLOR = 0x33000000;

    private final Fragment fragment;

    /**
     * displayedFiles is always a separate list built from files, never a view of it, which is why
     * removeFile must remove from both.
     */
    private List<BaseFile> files = new ArrayList<>();
    private List<BaseFile> displayedFiles = new ArrayList<>();
    private ArrayList<BaseFile> selectedFiles = new ArrayList<>();
    /**
     * Set only by publishResults; null or empty means every file is shown.
     */
    private CharSequence query;

    private BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick;
    private OnPopupMenuClickListener popupMenuClickListener;

    private boolean sortEnabled;
    private int sortBy = 3;
    private boolean sortAscending;

    private boolean adEnabled;
    private String adUnitId;
    private AdView adView;

    private Filter filter;

    public FileAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setOnItemRecyclerClick(BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick) {
        this.onItemRecyclerClick = onItemRecyclerClick;
    }

    public void setPopupMenuClickListener(OnPopupMenuClickListener popupMenuClickListener) {
        this.popupMenuClickListener = popupMenuClickListener;
    }

    /**
     * Keeps a copy of the list, sorted when sorting is on, and shows it through the current
     * search text.
     */
    public void setFiles(List<BaseFile> files) {
        this.files = new ArrayList<>(files);
        if (sortEnabled) {
            sort(this.files);
        }
        // Reapplies the current search, so reloading the data does not clear an active filter.
        displayedFiles = filterByName(this.files, query);
        notifyDataSetChanged();
    }

    public BaseFile getFile(int position) {
        // Indexes the filtered list, so an adapter position maps to the file shown there; the ad
        // row's position would be out of range.
        return displayedFiles.get(position);
    }

    public List<BaseFile> getDisplayedFiles() {
        // Returns the live list, which is replaced on each rebuild, so a caller that holds it sees
        // stale data after the next setFiles, resortFiles or search.
        return displayedFiles;
    }

    /**
     * The live list: callers add and remove files in it, then notify.
     */
    public ArrayList<BaseFile> getSelectedFiles() {
        return selectedFiles;
    }

    public void setSelectedFiles(ArrayList<BaseFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    /**
     * Leaves the selection alone, since callers remove files while walking it.
     */
    public void removeFile(BaseFile file) {
        // Removes the first equal entry from each list; a list that lacks the file is left
        // unchanged.
        files.remove(file);
        displayedFiles.remove(file);
        notifyDataSetChanged();
    }

    /**
     * sortBy indexes R.array.sort_by: 0 name, 1 size, 2 type, 3 date modified.
     */
    public void setSortOptions(boolean enabled, int sortBy, boolean ascending) {
        // Only stores the options; nothing is re-sorted until setFiles or resortFiles runs.
        this.sortEnabled = enabled;
        this.sortBy = sortBy;
        this.sortAscending = ascending;
    }

    public void resortFiles() {
        // With sorting off the current order is kept, even if it came from an earlier sort.
        if (sortEnabled) {
            sort(files);
            displayedFiles = filterByName(files, query);
            notifyDataSetChanged();
        }
    }

    public void setAdConfig(boolean enabled, String adUnitId) {
        this.adEnabled = enabled;
        this.adUnitId = adUnitId;
        // The refresh makes the row count gain or lose the ad row. A banner that already exists
        // keeps the unit id it was built with.
        notifyDataSetChanged();
    }

    private void sort(List<BaseFile> list) {
        Comparator<BaseFile> comparator;
        switch (sortBy) {
            case 0:
                comparator = (a, b) -> a.getName().compareToIgnoreCase(b.getName());
                break;
            case 1:
                // File.length() returns 0 for a file that does not exist, so such entries sort as
                // empty.
                comparator = (a, b) -> Long.compare(a.getFile().length(), b.getFile().length());
                break;
            case 2:
                comparator = (a, b) -> FileUtils.getFileExtension(a.getFile())
                        .compareToIgnoreCase(FileUtils.getFileExtension(b.getFile()));
                break;
            default:
                // Any sortBy other than 0, 1 or 2, including the default 3, sorts by modification
                // time.
                comparator = (a, b) -> Long.compare(a.getTimeModified(), b.getTimeModified());
                break;
        }
        // Collections.sort is stable, so entries that compare equal keep their earlier relative
        // order. For example, descending sizes 10, 30, 20 come out as 30, 20, 10.
        Collections.sort(list, sortAscending ? comparator : Collections.reverseOrder(comparator));
    }

    /**
     * Keeps the files whose name contains the text, ignoring case; no text keeps them all.
     */
    private static List<BaseFile> filterByName(List<BaseFile> source, CharSequence text) {
        // Null and empty text both return a fresh copy, so the result never shares the source
        // list.
        if (text == null || text.length() == 0) {
            return new ArrayList<>(source);
        }
        // Both sides are lowercased with the default locale, so "PDF" matches "report.pdf".
        String lowerText = text.toString().toLowerCase(Locale.getDefault());
        List<BaseFile> result = new ArrayList<>();
        for (BaseFile file : source) {
            if (file.getName().toLowerCase(Locale.getDefault()).contains(lowerText)) {
                result.add(file);
            }
        }
        return result;
    }

    @Override
    public Filter getFilter() {
        // Built once and reused, so every getFilter call returns the same Filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    // Filter runs performFiltering on a worker thread, where it reads files
                    // directly; publishResults then runs on the main thread.
                    List<BaseFile> filtered = filterByName(files, constraint);
                    results.values = filtered;
                    results.count = filtered.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Storing the constraint lets setFiles and resortFiles reapply the same search
                    // to new data.
                    query = constraint;
                    displayedFiles = (List<BaseFile>) results.values;
                    notifyDataSetChanged();
                }
            };
        }
        return filter;
    }

    @Override
    public int getItemCount() {
        // For example, 5 shown files with ads on gives 6 rows: positions 0 to 4 are files and 5 is
        // the banner. When no files are shown, no banner row is added.
        return displayedFiles.size() + (hasAdRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With ads off, no position ever reaches displayedFiles.size(), so every row is a file.
        return position == displayedFiles.size() ? TYPE_AD : TYPE_FILE;
    }

    private boolean hasAdRow() {
        return adEnabled && !displayedFiles.isEmpty();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // The row is a bare container, and the banner is inserted at bind time, so one AdView
            // can move between rows.
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new AdViewHolder(container);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AdViewHolder) {
            bindAd((FrameLayout) holder.itemView);
        } else {
            bindFile((FileViewHolder) holder, displayedFiles.get(position));
        }
    }

    private void bindFile(FileViewHolder holder, BaseFile file) {
        holder.setOnItemRecyclerClick(onItemRecyclerClick);
        // getName comes first: it loads the File that the size and date read.
        holder.tvName.setText(file.getName());
        if (file.isFolder()) {
            holder.ivThumbnail.setImageResource(R.drawable.ic_folder_white_24dp);
            // The folder icon is white; it is tinted to show on the light row.
            holder.ivThumbnail.setColorFilter(Color.GRAY);
            holder.tvDate.setVisibility(View.GONE);
            holder.tvSize.setText(file.getChildCount());
            // Folders get no menu button, so no popup listener is attached to them.
            holder.btnMore.setVisibility(View.GONE);
        } else {
            int thumbnail = file.getThumbnail();
            holder.ivThumbnail.setImageResource(thumbnail != 0 ? thumbnail : R.mipmap.ic_file);
            holder.ivThumbnail.clearColorFilter();
            holder.tvDate.setVisibility(View.VISIBLE);
            holder.tvDate.setText(file.getDateModificationFormatted());
            holder.tvSize.setText(file.getSizeFormatted());
            holder.btnMore.setVisibility(View.VISIBLE);
            // The position is read at click time, so it reflects where the row is now; it is
            // RecyclerView.NO_POSITION if the row has been removed.
            holder.btnMore.setOnClickListener(
                    v -> popupMenuClickListener.onPopupItemClick(v, holder.getAdapterPosition()));
        }
        // Checked with List.contains, which uses equals, on every bind; the cost grows with the
        // size of the selection.
        boolean selected = selectedFiles.contains(file);
        // Both the activated state and the background are set on every bind, so a recycled row
        // never keeps the previous file's highlight.
        holder.itemView.setActivated(selected);
        holder.itemView.setBackgroundColor(selected ? SELECTED_COLOR : Color.TRANSPARENT);
    }

    /**
     * One banner for the adapter, loaded once and moved into whichever row shows it. A failed load
     * hides it, and the row then collapses to nothing.
     */
    private void bindAd(FrameLayout container) {
        if (adView == null) {
            // Uses the fragment's activity as context, so the fragment must be attached when the
            // first ad row is bound.
            adView = new AdView(fragment.getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    adView.setVisibility(View.GONE);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
        // A view can have only one parent, so the banner is detached from its old row before it is
        // added here; if it is already in this container, nothing changes.
        if (adView.getParent() != container) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }

    static class FileViewHolder extends BaseViewHolder {
        ImageView ivThumbnail;
        TextView tvName;
        TextView tvDate;
        TextView tvSize;
        View btnMore;

        FileViewHolder(View itemView) {
            super(itemView);
            ivThumbnail = itemView.findViewById(R.id.iv_thumbnail);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvSize = itemView.findViewById(R.id.tv_size);
            btnMore = itemView.findViewById(R.id.btn_more);
        }
    }

    /**
     * Gives the ad row its own class, so onBindViewHolder can tell it apart with instanceof.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}

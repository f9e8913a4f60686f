/*
 * Binds a list of Category objects to grid cells inflated from item_category. setItems replaces
 * the list and redraws the whole grid. Each bind fills the cell's icon, name and count and hands
 * the holder the click listener. The listener is read at bind time, so one set later reaches only
 * cells bound after that.
 */
package com.dorlavia.document.manager.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.Category;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Category cells for the home grid: icon, name and file count.
 */
public class CategoryGridAdapter extends RecyclerView.Adapter<CategoryGridAdapter.CategoryViewHolder> {

    private final LayoutInflater inflater;
    private List<Category> items = new ArrayList<>();
    private BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick;

    public CategoryGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemRecyclerClick(BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick) {
        this.onItemRecyclerClick = onItemRecyclerClick;
    }

    public void setItems(List<Category> items) {
        // Keeps the caller's list by reference, not a copy, so later edits to it show only after
        // another notify. A null list makes getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(inflater.inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = items.get(position);
        holder.setOnItemRecyclerClick(onItemRecyclerClick);
        holder.ivIcon.setImageResource(category.getThumbnail());
        holder.tvName.setText(category.getName());
        // Turned into text first, because an int handed to setText is taken as a string resource
        // id.
        holder.tvCount.setText(String.valueOf(category.getCount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class CategoryViewHolder extends BaseViewHolder {
        ImageView ivIcon;
        TextView tvName;
        TextView tvCount;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_category_icon);
            tvName = itemView.findViewById(R.id.tv_category_name);
            tvCount = itemView.findViewById(R.id.tv_category_count);
        }
    }
}

/*
 * Binds Tools entries to grid cells inflated from item_tool. setItems swaps in the caller's list
 * and redraws the grid, and each bind sets the cell's icon and label and gives it the current
 * click listener. Positions match the list order one to one.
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
import com.dorlavia.document.manager.data.model.Tools;
import com.dorlavia.document.manager.ui.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tool cells for the tools grid: the tool's icon above its name.
 */
public class ToolsAdapter extends RecyclerView.Adapter<ToolsAdapter.ToolViewHolder> {

    private final LayoutInflater inflater;
    private List<Tools> items = new ArrayList<>();
    private BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick;

    public ToolsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemRecyclerClick(BaseViewHolder.OnItemRecyclerClick onItemRecyclerClick) {
        this.onItemRecyclerClick = onItemRecyclerClick;
    }

    public void setItems(List<Tools> items) {
        // Keeps the caller's list by reference, so later edits to it appear only after a notify; a
        // null list would fail in getItemCount.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(inflater.inflate(R.layout.item_tool, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        Tools tool = items.get(position);
        // The listener is passed on every bind, so a recycled holder carries whichever listener
        // was current when it was last bound; one set later reaches only cells bound afterwards.
        holder.setOnItemRecyclerClick(onItemRecyclerClick);
        holder.ivIcon.setImageResource(tool.getIcon());
        holder.tvName.setText(tool.getName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ToolViewHolder extends BaseViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ToolViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_tool_icon);
            tvName = itemView.findViewById(R.id.tv_tool_name);
        }
    }
}

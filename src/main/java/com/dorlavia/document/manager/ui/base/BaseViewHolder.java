package com.dorlavia.document.manager.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder that reports taps and long presses on the whole row with its adapter position.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Called from onBindViewHolder, so a listener set on the adapter later still reaches every
     * row. A long press is always reported as consumed.
     */
    public void setOnItemRecyclerClick(final OnItemRecyclerClick listener) {
        itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, getAdapterPosition());
            return true;
        });
    }

    public interface OnItemRecyclerClick {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }
}

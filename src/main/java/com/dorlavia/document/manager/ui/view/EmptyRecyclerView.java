/*
 * A RecyclerView that shows either itself or a separate empty view, depending on whether its
 * adapter has any items. An observer on the current adapter re-runs the check on each change,
 * insert or removal. setAdapter and setEmptyView also re-run the check, so they can be called in
 * either order.
 */
package com.dorlavia.document.manager.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class EmptyRecyclerView extends RecyclerView {

	private View emptyView;

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private final AdapterDataObserver dataObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			updateEmptyState();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			updateEmptyState();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			updateEmptyState();
		}
	};

	/**
	 * Does nothing until both an empty view and an adapter are set. With zero items the empty view
	 * shows and the list is gone; otherwise the reverse.
	 */
	void updateEmptyState() {
		if (emptyView != null && getAdapter() != null) {
			final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
			emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
			setVisibility(emptyViewVisible ? GONE : VISIBLE);
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		final Adapter oldAdapter = getAdapter();

		// Unregistering first stops a replaced adapter from still toggling visibility.
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(dataObserver);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(dataObserver);
		}

		updateEmptyState();
	}

	public void setEmptyView(View view) {
		this.emptyView = view;
		updateEmptyState();
	}
}

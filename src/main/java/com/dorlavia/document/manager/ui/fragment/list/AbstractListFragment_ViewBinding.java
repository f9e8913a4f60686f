/*
 * Connects the recycler view and empty view fields of an AbstractListFragment to views found by id
 * in the given source view, and clears both fields again on unbind.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.view.EmptyRecyclerView;

public class AbstractListFragment_ViewBinding<T extends AbstractListFragment> implements Unbinder {
  protected T target;

  public AbstractListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.emptyView = null;

    this.target = null;
  }
}

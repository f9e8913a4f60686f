/*
 * Looks up the required recycler_view in the source hierarchy and stores it in ToolsFragment's
 * recyclerView field, throwing if it is absent or not a RecyclerView; unbind clears the field once
 * and rejects a second call.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;

public class ToolsFragment_ViewBinding<T extends ToolsFragment> implements Unbinder {
  protected T target;

  public ToolsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    this.target = null;
  }
}

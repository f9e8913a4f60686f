/*
 * Binds the toolbar view of a ListActivity after the parent binding has bound its own views, and
 * clears it again on unbind.
 */
package com.dorlavia.document.manager.ui.activity.list;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity_ViewBinding;

public class ListActivity_ViewBinding<T extends ListActivity> extends AdsActivity_ViewBinding<T> {
  public ListActivity_ViewBinding(T target, View source) {
    super(target, source);

    // Throws if R.id.toolbar is missing from the source view or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the toolbar can still be cleared, however the parent treats its
    // own reference.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
  }
}

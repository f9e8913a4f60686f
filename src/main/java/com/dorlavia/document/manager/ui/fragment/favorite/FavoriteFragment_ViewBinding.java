package com.dorlavia.document.manager.ui.fragment.favorite;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.fragment.list.AbstractListFragment_ViewBinding;

public class FavoriteFragment_ViewBinding<T extends FavoriteFragment> extends AbstractListFragment_ViewBinding<T> {
  public FavoriteFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Throws at bind time if the layout has no swipe_refresh_layout of this type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind, which clears this.target.
    T target = this.target;

    super.unbind();

    target.swipeRefreshLayout = null;
  }
}

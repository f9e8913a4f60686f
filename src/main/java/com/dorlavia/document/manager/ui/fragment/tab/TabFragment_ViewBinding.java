/*
 * Binds TabFragment's pager and tab strip fields to views in a source hierarchy and clears them on
 * unbind; a missing view, or one of the wrong type, makes the constructor throw.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.dorlavia.document.manager.R;

public class TabFragment_ViewBinding<T extends TabFragment> implements Unbinder {
  protected T target;

  public TabFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tabLayout = null;

    this.target = null;
  }
}

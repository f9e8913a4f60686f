/*
 * Binds the ad container view into an AdsActivity when constructed and clears it on unbind. The
 * target reference is dropped, so a second unbind throws.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorlavia.document.manager.R;

public class AdsActivity_ViewBinding<T extends AdsActivity> implements Unbinder {
  protected T target;

  public AdsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with R.id.ad_container or if that view is not a
    // LinearLayout.
    target.adsContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adsContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adsContainer = null;

    this.target = null;
  }
}

/*
 * Marker view contract for the ads presenter; it adds nothing beyond MvpView.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import com.dorlavia.document.manager.ui.base.MvpView;

interface AdsMvpView extends MvpView {}

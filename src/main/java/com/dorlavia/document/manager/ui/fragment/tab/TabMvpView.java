/*
 * Marker view contract for the tab screen; it adds nothing to MvpView.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import com.dorlavia.document.manager.ui.base.MvpView;

interface TabMvpView extends MvpView {

}

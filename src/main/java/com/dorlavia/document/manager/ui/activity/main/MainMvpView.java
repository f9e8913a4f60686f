/*
 * Marker view contract for the main screen; it adds nothing to MvpView.
 */
package com.dorlavia.document.manager.ui.activity.main;

import com.dorlavia.document.manager.ui.base.MvpView;

interface MainMvpView extends MvpView {
}

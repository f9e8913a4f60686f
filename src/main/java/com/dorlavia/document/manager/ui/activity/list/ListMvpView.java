/*
 * Marker view contract for the list screen; it adds nothing to MvpView.
 */
package com.dorlavia.document.manager.ui.activity.list;

import com.dorlavia.document.manager.ui.base.MvpView;

interface ListMvpView extends MvpView {
}

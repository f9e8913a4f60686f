/*
 * Empty view contract for the tools screen, adding nothing to MvpView.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import com.dorlavia.document.manager.ui.base.MvpView;

interface ToolsMvpView extends MvpView {

}

/*
 * Callback that receives the clicked view and the row position from a popup menu.
 */
package com.dorlavia.document.manager.ui.listener;

import android.view.View;

public interface OnPopupMenuClickListener {
	void onPopupItemClick(View view, int position);
}

/*
 * Shows short success or error toasts through Toasty, with the last argument turning on the
 * library's icon.
 */
package com.dorlavia.document.manager.util;

import android.content.Context;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

public final class MessageUtil {

	private MessageUtil() {
		// Don't allow others to create an instance
	}

	public static void showSuccess(Context context, String message) {
		Toasty.success(context, message, Toast.LENGTH_SHORT, true).show();
	}

	public static void showError(Context context, String message) {
		Toasty.error(context, message, Toast.LENGTH_SHORT, true).show();
	}

}

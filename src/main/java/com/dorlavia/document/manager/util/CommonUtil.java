/*
 * Popup-menu actions and intent helpers for files in the document list. showPopupMenu inflates a
 * menu for an adapter row and routes the chosen item through handlePopupMenuItem. The dialog
 * callbacks there change the file on disk, its database record and the adapter row together.
 * Opening, sharing and shortcuts all build content URIs under the same FileProvider authority. The
 * store-page methods try the market scheme first and fall back to a web address when no app
 * handles it.
 */
package com.dorlavia.document.manager.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.PopupMenu;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.FileUtils;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.adapter.FileAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonUtil {
	/**
	 * The file is fetched before the menu opens, so every handler acts on that record.
	 */
	public static void showPopupMenu(Context context, View v, FileAdapter adapter, int menuId, int position) {
		BaseFile file = adapter.getFile(position);
		PopupMenu popup = new PopupMenu(context, v);
		popup.inflate(menuId);
		popup.setOnMenuItemClickListener(item -> handlePopupMenuItem(context, file, adapter, position, item));
		// The helper wraps the popup's own menu, forces its icons visible and is what shows it;
		// popup.show() is never called.
		MenuPopupHelper menuHelper = new MenuPopupHelper(context, (MenuBuilder) popup.getMenu(), v);
		menuHelper.setForceShowIcon(true);
		menuHelper.show();
	}

	/**
	 * Returns true for each item it handles and false for unknown ids, so those stay unhandled.
	 */
	private static boolean handlePopupMenuItem(Context context, BaseFile file, FileAdapter adapter, int position,
	                                           MenuItem item) {
		switch (item.getItemId()) {
			case R.id.popup_add_to_favorite: {
				if (FileUtil.addToFavorite(file)) {
					MessageUtil.showSuccess(context, context.getString(R.string.msg_add_to_favorite_success));
				} else {
					MessageUtil.showError(context, context.getString(R.string.msg_add_to_favorite_fail));
				}
				return true;
			}
			case R.id.popup_remove_from_favorite: {
				// The row leaves the list before the favorite flag is saved, so it disappears even
				// when saving fails.
				adapter.removeFile(file);

				if (FileUtil.removeFromFavorite(file)) {
					MessageUtil.showSuccess(context, context.getString(R.string.msg_remove_from_favorite_success));
				} else {
					MessageUtil.showError(context, context.getString(R.string.msg_remove_from_favorite_fail));
				}
				return true;
			}
			case R.id.popup_share:
				shareFile(context, file);
				return true;
			case R.id.popup_delete: {
				// Deletion waits for the positive button; dismissing the dialog or pressing the
				// neutral button leaves the file untouched.
				new MaterialDialog.Builder(context)
						.cancelable(true)
						.icon(ContextCompat.getDrawable(context, R.mipmap.ic_delete))
						.limitIconToDefaultSize()
						.title(file.getName())
						.content(R.string.dialog_delete_content, file.getName())
						.positiveText(R.string.dialog_delete_positive_text)
						.neutralText(R.string.dialog_delete_negative_text)
						.onPositive((dialog, which) -> deleteFile(file, adapter, context, dialog, which))
						.show();
				return true;
			}
			case R.id.popup_add_to_home:
				// The success message follows regardless, because addToHomeScreen only sends a
				// broadcast and gets no result back.
				addToHomeScreen(context, file);
				MessageUtil.showSuccess(context, context.getString(R.string.msg_add_to_home_screen_success));
				return true;
			case R.id.popup_rename: {
				// The input is prefilled with the name without its extension, and renameFile adds
				// the old extension back. The dialog is not cancelable, so only its buttons close
				// it.
				new MaterialDialog.Builder(context)
						.cancelable(false)
						.icon(ContextCompat.getDrawable(context, R.mipmap.ic_rename))
						.positiveText(R.string.dialog_rename_positive_text)
						.title(R.string.dialog_rename_title)
						.content(R.string.dialog_rename_content)
						.limitIconToDefaultSize()
						.inputType(InputType.TYPE_CLASS_TEXT)
						.input(null, file.getNameNoExtension(),
								(dialog, sequence) -> renameFile(file, adapter, position, context, dialog, sequence))
						.neutralText(R.string.dialog_rename_negative_text)
						.show();
				return true;
			}
			case R.id.popup_info: {
				// The custom layout is taken from the dialog returned by show() and filled with
				// the file's name, folder, size and modified time. The neutral button opens the
				// file.
				View view = new MaterialDialog.Builder(context)
						.cancelable(true)
						.icon(ContextCompat.getDrawable(context, R.mipmap.ic_info))
						.limitIconToDefaultSize()
						.customView(R.layout.dialog_file_info, false)
						.title(R.string.dialog_info_title)
						.positiveText(R.string.dialog_info_positive_text)
						.neutralText(R.string.dialog_info_negative_text)
						.onNeutral((dialog, which) -> confirmOpenFile(context, file, dialog, which))
						.show()
						.getCustomView();

				((TextView) view.findViewById(R.id.tv_name)).setText(file.getName());
				((TextView) view.findViewById(R.id.tv_path)).setText(file.getParent());
				((TextView) view.findViewById(R.id.tv_size)).setText(file.getSizeFormatted());
				((TextView) view.findViewById(R.id.tv_modified_time)).setText(file.getDateModificationFormatted());
				return true;
			}
			default:
				return false;
		}
	}

	private static void renameFile(BaseFile file, FileAdapter adapter, int position, Context context,
	                               MaterialDialog dialog, CharSequence sequence) {
		// Only the base name is editable. For example, input "notes" with extension "pdf" gives
		// "notes.pdf" in the same folder.
		String newFileName = sequence + "." + file.getExtension();
		if (FileUtils.rename(file.getFile(), newFileName)) {
			// The old row is dropped and the record is pointed at the new path and saved, so the
			// database row matches the renamed file.
			String newPath = file.getParent() + "/" + newFileName;
			file.delete();
			file.setFile(new File(newPath));
			file.save();
			// The same position is refreshed because the record object at that row was updated in
			// place.
			adapter.notifyItemChanged(position);
			MessageUtil.showSuccess(context, context.getString(R.string.msg_rename_message_success));
		} else {
			MessageUtil.showError(context, context.getString(R.string.msg_rename_message_fail));
		}
	}

	private static void deleteFile(BaseFile file, FileAdapter adapter, Context context, MaterialDialog dialog,
	                               DialogAction which) {
		// The adapter row is removed only after the file is deleted from disk; on failure the list
		// is unchanged.
		if (FileUtils.deleteFile(file.getFile())) {
			adapter.removeFile(file);
			MessageUtil.showSuccess(context, context.getString(R.string.msg_delete_success, file.getName()));
		} else {
			MessageUtil.showError(context, context.getString(R.string.msg_delete_fail));
		}
	}

	/**
	 * The dialog and action arguments only match the button callback's signature and are not used.
	 */
	private static void confirmOpenFile(Context context, BaseFile file, MaterialDialog dialog, DialogAction which) {
		openFile(context, file);
	}

	public static Intent createOpenIntent(Context context, BaseFile file) {
		// The file is exposed as a content URI under this provider authority, and the read flag
		// lets the receiving app open it.
		Uri contentUri = FileProvider.getUriForFile(context, "com.example.document.manager.provider", file.getFile());
		Intent openIntent = new Intent(Intent.ACTION_VIEW, contentUri);
		openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		PackageManager pm = context.getPackageManager();

		// Checks that at least one activity can view the URI. Otherwise a store search intent is
		// returned instead, and it carries no file.
		List<ResolveInfo> listApp = pm.queryIntentActivities(openIntent, 0);
		if (listApp.size() > 0) {
			return openIntent;
		} else {
			// No app can open the file: point to the store instead
			return new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/search?q=google%20docs&c=apps"));
		}
	}

	public static void openFile(Context context, BaseFile file) {
		// Folders are skipped. For files, the open time is saved first so that getRecentFiles,
		// which keeps only records with timeOpen above zero, lists this one newest.
		if (!file.isFolder()) {
			file.setTimeOpen(System.currentTimeMillis());
			file.save();
			context.startActivity(createOpenIntent(context, file));
		}
	}

	public static void addToHomeScreen(Context context, BaseFile file) {
		Intent shortcutIntent = new Intent();
		// The shortcut embeds the intent built right now, so if no viewer was installed at that
		// moment it points at the store search.
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, createOpenIntent(context, file));
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, file.getName());
		Intent.ShortcutIconResource iconResource = Intent.ShortcutIconResource.fromContext(context, file.getThumbnail());
		shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconResource);
		// Lets the launcher add another shortcut even when one with this name already exists.
		shortcutIntent.putExtra("duplicate", true);
		// A launcher broadcast; the launcher reports nothing back, so success can't be confirmed
		// here.
		shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
		context.sendBroadcast(shortcutIntent);
	}

	public static void shareFile(Context context, BaseFile file) {
		Intent intentShareFile = new Intent(Intent.ACTION_SEND);
		// The MIME type is looked up from the extension; an unknown extension yields null.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file.getFile()));
		Uri uri = FileProvider.getUriForFile(context, "com.example.document.manager.provider", new File(file.getPath()));
		intentShareFile.setType(type);
		intentShareFile.putExtra(Intent.EXTRA_STREAM, uri);

		context.startActivity(Intent.createChooser(intentShareFile, context.getString(R.string.dialog_share_title)));
	}

	public static void shareFiles(Context context, ArrayList<BaseFile> files) {
		Intent intentShareFile = new Intent(Intent.ACTION_SEND_MULTIPLE);

		ArrayList<Uri> uris = new ArrayList<>();
		for (BaseFile file : files) {
			Uri uri = FileProvider.getUriForFile(context, "com.example.document.manager.provider", file.getFile());
			uris.add(uri);
		}
		// A wildcard type is used because the selection can mix document kinds.
		intentShareFile.setType("*/*");
		intentShareFile.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		context.startActivity(Intent.createChooser(intentShareFile, context.getString(R.string.dialog_share_title)));
	}

	public static void rateApp(Context context) {
		final String appPackageName = context.getPackageName();

		// The market scheme opens an installed store app. When none exists, startActivity throws
		// ActivityNotFoundException and the web page is opened instead.
		try {
			context.startActivity(
					new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + appPackageName))
			);
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(
					new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName))
			);
		}
	}

	public static void openDeveloperStore(Context context) {
		try {
			// Same market-then-web fallback as rateApp, here searching by publisher name.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:" + context.getString(R.string.app_author))));
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/search?q=pub:Example Developer")));
		}
	}

	public static void openOtherAppPage(Context context) {
		// A fixed package id for another store listing, opened with the same fallback.
		final String appPackageName = "com.example.funny.jokes";

		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + appPackageName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
					"https://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}

	public static void sendFeedback(Context context) {
		Intent intent = new Intent(Intent.ACTION_SENDTO);
		String subject = context.getString(R.string.app_name) + " Feedback";
		intent.setType("text/plain");
		// The mailto: data limits SENDTO to email handlers; the recipient and subject travel as
		// extras.
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.app_email)});
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		context.startActivity(Intent.createChooser(intent, "Select email app"));
	}
}

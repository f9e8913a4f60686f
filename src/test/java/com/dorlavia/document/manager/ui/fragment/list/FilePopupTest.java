/*
 * Exercises the popup menu on a row of the list screen through the ListScreen helpers. Each test
 * writes files with a set size and modification time, opens the list on a category and taps popup
 * items. It then checks toasts, dialogs, started intents, broadcasts, files on disk and FileUtil's
 * stored lists. The first test walks one file through favourite, share, home-screen shortcut,
 * info, rename and delete. The second covers a rename onto an existing name, deleting a file that
 * vanished after its dialog opened, and deleting a folder; each of these leaves the files and rows
 * as they were.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.dialog;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.menu;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.open;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.popup;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.press;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.put;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.rows;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.toast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The per-file popup menu and the rename and delete rules behind it. */
@RunWith(RobolectricTestRunner.class)
public class FilePopupTest {

    /**
     * A base modification time in milliseconds, as File.setLastModified takes it; offsets of
     * 60_000 move it by one minute.
     */
    private static final long T = 1_500_000_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void popupFavouritesSharesPinsShowsInfoRenamesAndDeletes() throws Exception {
        File file = put("my.notes.pdf", 2048, T);
        Activity screen = open(1);

        popup(screen, "my.notes.pdf", R.id.popup_add_to_favorite);
        assertEquals("Added to favorites", toast());
        assertEquals(file.getPath(), FileUtil.getFavoriteFiles().get(0).getPath());

        popup(screen, "my.notes.pdf", R.id.popup_share);
        // The share item starts a chooser, so the ACTION_SEND intent is the one wrapped in the
        // chooser's EXTRA_INTENT.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream is a FileProvider content URI with the file's path under the external_files
        // root, not a file path.
        assertEquals("content://com.example.document.manager.provider/external_files/my.notes.pdf",
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        popup(screen, "my.notes.pdf", R.id.popup_add_to_home);
        // The shortcut goes out as a launcher broadcast named after the file.
        Intent pin = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", pin.getAction());
        assertEquals("my.notes.pdf", pin.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("Added to home screen", toast());

        popup(screen, "my.notes.pdf", R.id.popup_info);
        View info = dialog().getCustomView();
        // 2048 bytes read as "2.0 KB"; the expected date comes from BaseFile's own formatter, so
        // the test and the dialog format it the same way.
        assertEquals(asList("my.notes.pdf", file.getParent(), "2.0 KB", new BaseFile(file, null).getDateModificationFormatted()),
                asList(text(info, R.id.tv_name), text(info, R.id.tv_path), text(info, R.id.tv_size),
                        text(info, R.id.tv_modified_time)));
        assertEquals("Open", press(DialogAction.NEUTRAL));
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        popup(screen, "my.notes.pdf", R.id.popup_rename);
        // Only the text after the last dot is held back: my.notes.pdf offers my.notes, and typing
        // report gives report.pdf.
        assertEquals("my.notes", dialog().getInputEditText().getText().toString());
        dialog().getInputEditText().setText("report");
        assertEquals("Rename", press(DialogAction.POSITIVE));
        assertEquals("File renamed", toast());
        assertEquals(asList("report.pdf"), rows(screen));
        File renamed = new File(file.getParent(), "report.pdf");
        assertTrue(renamed.exists() && !file.exists());
        // After the rename the store holds only the new path, so the stored entry was moved rather
        // than duplicated.
        assertEquals(asList(renamed.getPath()), paths(FileUtil.getAllFiles()));

        popup(screen, "report.pdf", R.id.popup_delete);
        assertEquals("Delete report.pdf?", dialog().getContentView().getText().toString());
        assertEquals("Delete", press(DialogAction.POSITIVE));
        assertEquals("report.pdf deleted", toast());
        assertFalse(renamed.exists());
        assertEquals(0, rows(screen).size());
    }

    @Test
    public void renameToATakenNameAndDeleteOfAVanishedFileOrAFolderFail() throws Exception {
        File file = put("a.pdf", 10, T);
        // The times order the PDF list newest first: taken.pdf, then a.pdf, then ticket.pdf;
        // photo.jpg is not a PDF and is not listed.
        put("taken.pdf", 10, T + 60_000);
        File ticket = put("Trip/ticket.pdf", 10, T - 60_000);
        File photo = put("Trip/photo.jpg", 10, T);
        Activity screen = open(1);

        popup(screen, "a.pdf", R.id.popup_rename);
        dialog().getInputEditText().setText("taken");
        press(DialogAction.POSITIVE);
        // taken.pdf already exists, so the rename fails and neither the list nor the file changes.
        assertEquals("Could not rename the file", toast());
        assertEquals(asList("taken.pdf", "a.pdf", "ticket.pdf"), rows(screen));
        assertTrue(file.exists());

        popup(screen, "a.pdf", R.id.popup_delete);
        // The file is removed after the dialog opened but before Delete is pressed.
        assertTrue(file.delete());
        press(DialogAction.POSITIVE);
        assertEquals("Could not delete the file", toast());
        assertEquals(asList("taken.pdf", "a.pdf", "ticket.pdf"), rows(screen));

        // Switches to folder mode, where Trip appears as a row with its own popup.
        menu(screen, R.id.menu_view);
        popup(screen, "Trip", R.id.popup_delete);
        press(DialogAction.POSITIVE);
        assertEquals("Could not delete the file", toast());
        assertTrue(rows(screen).contains("Trip"));
        // Deleting the folder fails and both files in it remain, including photo.jpg, which lies
        // outside the PDF category.
        assertTrue(ticket.exists() && photo.exists());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static List<String> paths(List<BaseFile> files) {
        List<String> paths = new ArrayList<>();
        for (BaseFile file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }
}

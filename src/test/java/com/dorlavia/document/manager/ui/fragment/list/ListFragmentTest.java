/*
 * Runs the list screen through the ListScreen helpers in its two modes: the flat list of a
 * category's files and the folder view that groups them by parent folder. The tests switch
 * category with the spinner, refresh by swipe, filter with the toolbar's search view and reorder
 * with the Sort dialog. After each step they check the names in the rows. Sizes and modification
 * times are set per file so that each sort order gives a distinct sequence, and the chosen order
 * is read back from Preferences_. Opening a file is checked both with no viewer installed and with
 * one registered for content URIs.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.dialog;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.menu;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.open;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.press;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.put;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.row;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.rows;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list screen: flat mode, folder mode and opening a file, and its sort and filter rules. */
@RunWith(RobolectricTestRunner.class)
public class ListFragmentTest {

    /**
     * Base modification time in milliseconds; 60_000 is one minute.
     */
    private static final long T = 1_500_000_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void flatModeSwitchesCategoryRefreshesFiltersAndSorts() throws Exception {
        put("a.pdf", 10, T);
        put("docs/b.pdf", 20, T + 60_000);
        put("c.doc", 30, T);
        Activity screen = open(1);
        // The default order is newest modified first, and b.pdf is listed even though it sits in
        // docs.
        assertEquals(asList("b.pdf", "a.pdf"), rows(screen));

        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        AppHost.settle();
        // Spinner position 2 is the DOC category, which holds only c.doc.
        assertEquals(asList("c.doc"), rows(screen));
        screen.invalidateOptionsMenu();
        AppHost.settle();
        // The menu is rebuilt so the Sort item's visibility can be read; in flat mode it is shown.
        assertTrue(sortShown(screen));

        put("d.doc", 5, T + 120_000);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read and called as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(
                screen.findViewById(R.id.swipe_refresh_layout))).onRefresh();
        AppHost.settle();
        // The refresh picks up d.doc, which is newer than c.doc and so goes on top.
        assertEquals(asList("d.doc", "c.doc"), rows(screen));

        // The filter ignores case: "C." matches c.doc but not d.doc.
        search(screen, "C.");
        assertEquals(asList("c.doc"), rows(screen));
        search(screen, "");

        // Sort choice 0 ascending orders by name, and both the choice and the direction are saved.
        assertEquals(asList("c.doc", "d.doc"), sort(screen, 0, DialogAction.POSITIVE));
        Preferences_ preferences = new Preferences_(app);
        assertEquals(0, (int) preferences.getSortPref().get());
        assertTrue(preferences.getSortAscendingPref().get());
    }

    @Test
    public void sortOrdersBothWaysKeepTheFilter() throws Exception {
        put("a.xls", 20, T + 120_000);
        put("b.txt", 30, T);
        put("c.pdf", 10, T + 60_000);
        Activity screen = open(0);
        // Sizes 20, 30 and 10 and times of +2, 0 and +1 minutes give each order its own sequence;
        // newest first here is a.xls, c.pdf, b.txt.
        assertEquals(asList("a.xls", "c.pdf", "b.txt"), rows(screen));
        // The rows line up with name, size (10, 20, 30), extension (pdf, txt, xls) and modified
        // time, each ascending; each descending run is the reverse.
        String[][] expected = {{"a.xls", "b.txt", "c.pdf"}, {"c.pdf", "a.xls", "b.txt"},
                {"c.pdf", "b.txt", "a.xls"}, {"b.txt", "c.pdf", "a.xls"}};
        for (int by = 0; by < 4; by++) {
            List<String> up = asList(expected[by]);
            assertEquals("sort " + by, up, sort(screen, by, DialogAction.POSITIVE));
            List<String> down = asList(expected[by][2], expected[by][1], expected[by][0]);
            assertEquals("sort " + by, down, sort(screen, by, DialogAction.NEGATIVE));
        }
        // Matching ignores case, so "PDF" finds c.pdf.
        search(screen, "PDF");
        assertEquals(asList("c.pdf"), rows(screen));
        search(screen, "X");
        // The two names containing x are shown in the last order chosen, modified time descending.
        assertEquals(asList("a.xls", "b.txt"), rows(screen));
        assertEquals(asList("b.txt", "a.xls"), sort(screen, 0, DialogAction.NEGATIVE));
        search(screen, "");
        // Clearing the filter keeps the name-descending order that was picked while it was set.
        assertEquals(asList("c.pdf", "b.txt", "a.xls"), rows(screen));
    }

    @Test
    public void folderModeListsFoldersOpensOneAndReturns() throws Exception {
        put("a.pdf", 10, T);
        put("docs/b.pdf", 20, T);
        put("docs/c.pdf", 30, T);
        put("docs/d.doc", 40, T);
        put("other/e.doc", 40, T);
        Activity screen = open(1);
        // In folder mode for PDF, docs holds b.pdf and c.pdf and the storage root holds a.pdf;
        // other is absent because its only file is a DOC.
        menu(screen, R.id.menu_view);
        String root = Environment.getExternalStorageDirectory().getName();
        assertEquals(new HashSet<>(asList("docs", root)), new HashSet<>(rows(screen)));
        // tv_size shows a folder's count of matching files, not bytes: 2 for docs (d.doc is not
        // counted) and 1 for the root.
        assertEquals("2", text(row(screen, "docs"), R.id.tv_size));
        assertEquals("1", text(row(screen, root), R.id.tv_size));
        TextView label = screen.findViewById(R.id.tv_folder);
        assertEquals("PDF", label.getText().toString());

        row(screen, "docs").performClick();
        // Inside a folder, the label adds the folder's name after the category name.
        assertEquals("PDF   >   docs", label.getText().toString());
        assertEquals(new HashSet<>(asList("b.pdf", "c.pdf")), new HashSet<>(rows(screen)));
        // Tapping the label leads back to the folder list, as do the home button and Back below.
        label.performClick();
        assertEquals("PDF", label.getText().toString());
        assertEquals(2, rows(screen).size());

        row(screen, "docs").performClick();
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertEquals("PDF", label.getText().toString());
        row(screen, root).performClick();
        assertEquals(asList("a.pdf"), rows(screen));
        screen.onBackPressed();
        assertEquals(2, rows(screen).size());
        // Back inside a folder returns to the folder list without closing the screen.
        assertFalse(screen.isFinishing());
        row(screen, "docs").performClick();
        // Sort is offered inside a folder.
        assertTrue(sortShown(screen));
        ((Spinner) screen.findViewById(R.id.spinner)).setSelection(2);
        AppHost.settle();
        // Changing category returns to the folder list of the new category, DOC with docs and
        // other, where Sort is hidden.
        assertEquals("DOC", label.getText().toString());
        assertEquals(new HashSet<>(asList("docs", "other")), new HashSet<>(rows(screen)));
        assertFalse(sortShown(screen));
        screen.onBackPressed();
        // Back at the folder list closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openingAFileStampsRecentAndViewsItOrTheStore() throws Exception {
        File file = put("a.pdf", 10, T);
        Activity screen = open(1);
        row(screen, "a.pdf").performClick();
        // With no app to view the file, a Play Store search is opened instead, and the file is
        // still recorded as recent.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/search?q=google%20docs&c=apps", store.getDataString());
        assertEquals(file.getPath(), FileUtil.getRecentFiles().get(0).getPath());

        ComponentName viewer = new ComponentName("org.viewer", "org.viewer.View");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("content");
        // Registers a viewer that accepts ACTION_VIEW on content URIs, so the second tap finds a
        // handler.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);
        row(screen, "a.pdf").performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.example.document.manager.provider/external_files/a.pdf", view.getDataString());
        // The viewer gets a FileProvider URI with read permission granted.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /**
     * Sets the query without submitting it, then settles so the filtered rows are drawn.
     */
    private static void search(Activity screen, String text) {
        ((SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.menu_search).getActionView()).setQuery(text, false);
        AppHost.settle();
    }

    /** Sorts through the Sort dialog: picks the order, then Ascending or Descending. */
    private static List<String> sort(Activity screen, int by, DialogAction direction) {
        menu(screen, R.id.menu_sort);
        rows(dialog().getRecyclerView()); // lays the choices out
        // The row at position by picks the sort order; the button pressed then picks the
        // direction, and its label must read Ascending or Descending.
        dialog().getRecyclerView().getChildAt(by).performClick();
        assertEquals(direction == DialogAction.POSITIVE ? "Ascending" : "Descending", press(direction));
        return rows(screen);
    }

    private static boolean sortShown(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menu_sort).isVisible();
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

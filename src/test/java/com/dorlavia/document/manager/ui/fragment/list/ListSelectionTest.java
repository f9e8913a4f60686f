/*
 * Drives selection mode through the ListScreen helpers on two screens. One is the PDF list screen,
 * where a long press or the toolbar's selection item starts it. The other is the Favorites tab of
 * the main screen. The title counts the selection, and share, favourite, delete and removal end
 * the mode, which the test sees as actionMode becoming null. Results are read from chooser and
 * broadcast intents, toasts, files on disk and FileUtil's favourite list.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.action;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.dialog;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.fragment;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.menu;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.open;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.popup;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.press;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.put;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.row;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.rows;
import static com.dorlavia.document.manager.ui.fragment.list.ListScreen.toast;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoriteFragment;
import com.dorlavia.document.manager.util.FileUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selection mode on the list screen and on the Favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class ListSelectionTest {

    /**
     * Base modification time in milliseconds; the offsets order the list c.pdf, b.pdf, a.pdf,
     * newest first.
     */
    private static final long T = 1_500_000_000_000L;
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void selectionSharesFavouritesPinsAndDeletes() throws Exception {
        File a = put("a.pdf", 10, T);
        File b = put("b.pdf", 10, T + 60_000);
        put("c.pdf", 10, T + 120_000);
        Activity screen = open(1);
        ListFragment list = fragment(screen);

        // A long press starts the mode with that row selected, and a plain tap then adds another.
        row(screen, "a.pdf").performLongClick();
        assertEquals("1 selected", list.actionMode.getTitle());
        row(screen, "b.pdf").performClick();
        assertEquals("2 selected", list.actionMode.getTitle());
        action(list, R.id.menu_share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Two files are shared as one ACTION_SEND_MULTIPLE inside a chooser, with one stream URI
        // per file.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        List<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertNull(list.actionMode);

        // The toolbar item starts the mode with nothing selected, and select all then takes all
        // three rows.
        menu(screen, R.id.menu_selection_mode);
        assertEquals("0 selected", list.actionMode.getTitle());
        action(list, R.id.menu_select_all);
        assertEquals("3 selected", list.actionMode.getTitle());
        action(list, R.id.menu_add_to_favorite);
        assertEquals("Added to favorites", toast());
        assertEquals(3, FileUtil.getFavoriteFiles().size());
        assertNull(list.actionMode);

        row(screen, "c.pdf").performLongClick();
        action(list, R.id.menu_add_to_home_screen);
        // The shortcut is made only for the selected c.pdf and goes out as a launcher broadcast.
        Intent pin = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", pin.getAction());
        assertEquals("c.pdf", pin.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        assertEquals("Added to home screen", toast());

        row(screen, "a.pdf").performLongClick();
        row(screen, "b.pdf").performClick();
        action(list, R.id.menu_delete);
        // With several files, the title asks for confirmation and counts them.
        assertEquals("Delete 2 files?", dialog().getTitleView().getText().toString());
        assertEquals("Delete", press(DialogAction.POSITIVE));
        assertEquals("2 files deleted", toast());
        assertEquals(asList("c.pdf"), rows(screen));
        // Both files leave the disk and the list, which leaves c.pdf.
        assertFalse(a.exists() || b.exists());
        assertNull(list.actionMode);

        row(screen, "c.pdf").performLongClick();
        // Tapping the only selected row deselects it, and the empty selection ends the mode.
        row(screen, "c.pdf").performClick();
        assertNull(list.actionMode);
    }

    @Test
    public void favouritesTabRemovesByPopupAndBySelection() throws Exception {
        for (String name : new String[] {"a.pdf", "b.pdf", "c.pdf"}) {
            // Favourites are stored directly through FileUtil, with category 1 from the default
            // list, before the app starts.
            FileUtil.addToFavorite(new BaseFile(put(name, 10, T), FileUtil.getDefaultCategories().get(1)));
        }
        new Preferences_(app).getShowIntroPref().put(true);
        Activity main = AppHost.launch();
        // Taps the second tab, then settles so the pager shows the Favorites page.
        AppHost.find(main.getWindow().getDecorView(), SmartTabLayout.class).getTabAt(1).performClick();
        AppHost.settle();
        FavoriteFragment favorites = null;
        // The pages are child fragments of the main screen's fragments, so both levels are
        // searched.
        for (Fragment tab : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof FavoriteFragment) {
                    favorites = (FavoriteFragment) page;
                }
            }
        }
        assertEquals(3, rows(favorites.recyclerView).size());

        // The popup removes one favourite; the two that are left are then removed together through
        // selection.
        popup(favorites.recyclerView, "a.pdf", R.id.popup_remove_from_favorite);
        assertEquals("Removed from favorites", toast());
        row(favorites.recyclerView, "b.pdf").performLongClick();
        row(favorites.recyclerView, "c.pdf").performClick();
        action(favorites, R.id.menu_remove_from_favorite);
        assertEquals("Removed from favorites", toast());
        assertEquals(0, rows(favorites.recyclerView).size());
        // Both the tab's rows and the stored favourites end empty, and the mode has ended.
        assertEquals(0, FileUtil.getFavoriteFiles().size());
        assertNull(favorites.actionMode);
    }
}

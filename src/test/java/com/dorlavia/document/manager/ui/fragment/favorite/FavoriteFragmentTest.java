/*
 * Checks that the Favorites tab, when paged to, lists favourite files newest first and removes
 * files that no longer exist, both from the list and from the database. Favourites are set
 * straight on the rows that the first launch's scan stored, after the tab was created, so the list
 * must be read when the tab becomes visible. The last step builds a page that was never created
 * and marks it visible, and it passes only if that does not throw.
 */
package com.dorlavia.document.manager.ui.fragment.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Favorites tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteFragmentTest {

    @Test
    public void showingTheTabListsFavouritesNewestFirstAndDropsVanishedFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new Preferences_(app).getShowIntroPref().put(true);
        File root = Environment.getExternalStorageDirectory();
        for (String name : new String[]{"a.pdf", "b.txt", "c.pdf", "d.pdf"}) {
            Files.write(new File(root, name).toPath(), new byte[]{1});
        }
        FragmentActivity main = (FragmentActivity) AppHost.launch();

        // Favourited while the tab was out of sight: a, then c, then d; d then vanishes.
        for (BaseFile row : SQLite.select().from(BaseFile.class).queryList()) {
            // indexOf gives 0 for a, 1 for c, 2 for d and -1 for b, so order is 1, 2, 3 for a, c,
            // d and 0 for b, which leaves b unfavourited with a zero timestamp.
            int order = "acd".indexOf(row.getName().charAt(0)) + 1;
            row.setFavorite(order > 0);
            row.setTimeFavorite(order);
            row.save();
        }
        // Deleted from storage while its row still marks it as a favourite.
        new File(root, "d.pdf").delete();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        AppHost.settle();

        // The main screen's frame_container holds a fragment whose child fragment manager holds
        // the pager's pages, the FavoriteFragment among them.
        Fragment tabs = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        RecyclerView list = null;
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof FavoriteFragment) {
                list = page.getView().findViewById(R.id.recycler_view);
            }
        }
        // c.pdf (time 2) comes before a.pdf (time 1) and d.pdf is gone; the table drops from four
        // rows to three, so the vanished file's row is removed as well.
        assertEquals("[c.pdf, a.pdf]", AppHost.names(list).toString());
        assertEquals(3, SQLite.select().from(BaseFile.class).queryList().size());

        // A pager marks its first page visible before the page's onCreate has run.
        FavoriteFragment_.builder().build().setUserVisibleHint(true);
    }
}

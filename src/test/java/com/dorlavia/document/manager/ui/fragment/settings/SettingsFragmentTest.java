/*
 * Robolectric tests that drive the settings screen through the app's own activities rather than
 * the fragment alone. Before each test, setUp grants both storage permissions and sets the
 * show-intro preference to true; each test then launches the main screen through AppHost. The
 * first follows the options menu into settings and checks the intents that the feedback and
 * more-apps rows start, including the web fallback when no store app handles the market link. The
 * second ties the hidden-files row to the stored preference and to how many file rows the database
 * holds.
 */
package com.dorlavia.document.manager.ui.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.activity.settings.SettingsActivity_;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen, opened from the main screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /**
     * JUnit makes a new instance for each test, so both fields are built afresh every time;
     * preferences wraps the same Application the screens run in.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Preferences_ preferences = new Preferences_(app);

    @Before
    public void setUp() {
        // Robolectric grants these runtime permissions, so code that checks storage access finds
        // it granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        preferences.getShowIntroPref().put(true);
    }

    @Test
    public void theOptionsMenuOpensSettingsWhoseFeedbackAndMoreAppsStartTheirIntents() {
        Activity main = AppHost.launch();
        // The PopupMenu only supplies an empty Menu; onCreateOptionsMenu fills it with the
        // activity's items so the settings item can be found and selected directly.
        Menu menu = new PopupMenu(main, null).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.menu_settings));
        // Robolectric records started intents rather than running them, and each
        // getNextStartedActivity call takes the oldest one left, so each click below is followed
        // by one read.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivity_.class.getName(), intent.getComponent().getClassName());

        Activity settings = AppHost.start(intent);
        assertEquals("Settings", ((Toolbar) settings.findViewById(R.id.toolbar)).getTitle());
        // Row 1 is expected to start a chooser wrapping a mailto SENDTO intent addressed to the
        // support mail.
        row(settings, 1).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Row 2 is expected to ask a store app for the developer's apps through a market search
        // link.
        row(settings, 2).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Example Developer", store.getDataString());

        // Without a store app, a browser opens the same developer's page.
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addDataScheme("http");
        web.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // From here Robolectric throws ActivityNotFoundException for an intent that no registered
        // activity resolves, so the market link fails and only the http form, matched by the
        // filter above, is expected to start.
        shadowOf(app).checkActivities(true);
        row(settings, 2).performClick();
        assertEquals("http://play.google.com/store/search?q=pub:Example Developer",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void theHiddenFilesSwitchIsWhatTheScanReadsAndTurningItOffDropsHiddenRows() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        Files.write(new File(root, "a.pdf").toPath(), new byte[]{1});
        Files.write(new File(root, ".b.pdf").toPath(), new byte[]{1});
        Files.write(new File(root, ".d.txt").toPath(), new byte[]{1});
        AppHost.launch();
        assertEquals(1, rows());

        // Position 0 of the settings list is the hidden-files switch; one click turns it on.
        Activity settings = AppHost.start(SettingsActivity_.intentBuilder(app).get());
        row(settings, 0).performClick();
        assertTrue(preferences.getShowHiddenFilesPref().get());
        // After a fresh launch with the switch on, the first category tile is expected to read 3
        // and the database to hold all 3 rows.
        Activity main = AppHost.launch();
        RecyclerView grid = main.findViewById(R.id.recycler_view_category);
        assertEquals("3", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_category_count)).getText());
        assertEquals(3, rows());

        // The second click, on the same settings screen, turns it off, and the hidden rows are
        // expected to be gone without a relaunch.
        row(settings, 0).performClick();
        assertFalse(preferences.getShowHiddenFilesPref().get());
        assertEquals(1, rows());
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not yet laid out, which would
     * end the test with a NullPointerException.
     */
    private static View row(Activity settings, int position) {
        RecyclerView list = AppHost.find(settings.findViewById(R.id.frame_container), RecyclerView.class);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int rows() {
        return SQLite.select().from(BaseFile.class).queryList().size();
    }
}

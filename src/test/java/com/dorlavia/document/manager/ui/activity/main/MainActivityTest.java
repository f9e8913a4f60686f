/*
 * Runs the app under Robolectric through AppHost and checks what a user would see or set off. It
 * covers the first-start intro and its permission slide; the main screen's drawer, toolbar menu
 * and back handling; the privacy page; the rate, more-apps and feedback links; the rate reminder's
 * counting and dialog; and the ad banners. Tests preset and check the app's own preference values
 * through prefs. Started activities are read from the shadow application's queue, and analytics
 * hits are read from the log under the Tracker tag.
 */
package com.dorlavia.document.manager.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dorlavia.document.manager.AppHost;
import com.dorlavia.document.manager.MainApplication;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.ui.activity.intro.IntroActivity_;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_;
import com.dorlavia.document.manager.ui.activity.settings.SettingsActivity_;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment;
import com.google.android.gms.ads.AdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The start with its intro, the main screen's drawer and menu, the rate reminder, ads and remote config. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the same preference file the app writes, so a test can preset counters before a launch
     * and check them afterwards.
     */
    private final Preferences_ prefs = new Preferences_(app);

    @Test
    public void firstStartShowsIntroWhosePassingOpensMainAndIsRemembered() {
        assertNotNull(MainApplication.getAppComponent(app));
        // The launcher activity is the main screen even on a first start. It then starts the
        // intro, which is only queued in the host, so the next started intent names the intro.
        assertTrue(AppHost.launch() instanceof MainActivity_);
        Intent introIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity_.class.getName(), introIntent.getComponent().getClassName());

        IntroActivity_ intro = AppHost.start(introIntent);
        View root = intro.getWindow().getDecorView();
        ViewPager pager = AppHost.find(root, ViewPager.class);
        FragmentPagerAdapter slides = (FragmentPagerAdapter) pager.getAdapter();
        int[] titles = {R.string.intro_slide_1_title, R.string.intro_slide_3_title, R.string.intro_slide_5_title};
        assertEquals(titles.length, slides.getCount());
        for (int title : titles) {
            // Each slide must show its title while it is current, and then Next is pressed. Three
            // presses reach the third slide, and the third press does not leave it.
            assertTrue(texts(slides.getItem(pager.getCurrentItem()).getView()).contains(app.getString(title)));
            withText(root, "Next").performClick();
            AppHost.settle();
        }
        // The permission slide holds the user until storage access is granted
        assertEquals(2, pager.getCurrentItem());
        assertFalse(intro.isFinishing());
        // The intro is not yet marked as passed while it waits for permission.
        assertFalse(prefs.getShowIntroPref().get());
        String[] asked = shadowOf(intro).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        shadowOf(app).grantPermissions(asked);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // requested permission reads as granted.
        int[] granted = new int[asked.length];
        intro.onRequestPermissionsResult(shadowOf(intro).getLastRequestedPermission().requestCode, asked, granted);

        assertTrue(intro.isFinishing());
        assertTrue(prefs.getShowIntroPref().get());
        Intent mainIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), mainIntent.getComponent().getClassName());
        // The intro replaces the whole task with the main screen, so pressing back on the main
        // screen cannot return to it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, mainIntent.getFlags());
        // Emptied, so the check after the next launch sees only what that launch starts.
        shadowOf(app).clearNextStartedActivities();
        AppHost.start(mainIntent);
        // With the intro passed, later starts go straight to the main screen
        AppHost.launch();
        // Null means this launch started no intro.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void mainScreenDrawerMenuAndBack() {
        MainActivity main = launchMain();
        assertEquals(app.getString(R.string.drawer_menu_documents), main.toolbar.getTitle().toString());
        assertEquals(R.id.drawer_menu_documents, main.drawer.getCurrentSelection());
        assertTrue(texts(main.drawer.getSlider()).containsAll(Arrays.asList("Documents", "Settings", "Other", "Rate",
                "More apps", "Privacy policy", "Feedback")));
        assertTrue(texts(main.findViewById(R.id.frame_container)).containsAll(Arrays.asList("Categories", "Favorites", "Tools")));
        // Opening the main screen logs a Home hit in the Menu category.
        assertTrue(lastHit().endsWith("category=[Category] Menu, label=[Menu] Home}"));

        main.drawer.setSelection(R.id.drawer_menu_settings, true);
        AppHost.settle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof SettingsFragment);
        assertEquals("Settings", main.toolbar.getTitle().toString());
        assertTrue(lastHit().endsWith("category=[Category] Menu, label=[Menu] Settings}"));

        // The toolbar's settings item opens the settings activity. The drawer's settings item
        // swaps the fragment in place instead.
        main.onOptionsItemSelected(main.toolbar.getMenu().findItem(R.id.menu_settings));
        assertEquals(SettingsActivity_.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        main.drawer.getDrawerLayout().openDrawer(main.drawer.getSlider(), false);
        // The first back press closes the open drawer instead of leaving the activity.
        main.onBackPressed();
        // The host draws no frames: run the closing animation's frames as drawing would
        for (int frame = 0; frame < 60 && main.drawer.isDrawerOpen(); frame++) {
            // Each pass moves the clock by one 16 ms frame and lets the drawer's scroller step.
            // The loop stops after at most 60 passes, about a second, so a drawer that never
            // closes fails the next assert rather than looping forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            main.drawer.getDrawerLayout().computeScroll();
        }
        assertFalse(main.drawer.isDrawerOpen());
        assertFalse(main.isFinishing());
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsPageAndHidesProgressWhenFinished() {
        MainActivity main = launchMain();
        main.drawer.setSelection(R.id.drawer_menu_privacy_policy, true);
        AppHost.settle();
        assertEquals("Privacy policy", main.toolbar.getTitle().toString());
        assertTrue(lastHit().endsWith("label=[Menu] Privacy Policy}"));
        WebView web = AppHost.find(main.findViewById(R.id.frame_container), WebView.class);
        View progress = main.findViewById(R.id.progress_bar);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://privacypolicies.com/privacy/view/"));
        // The progress bar shows while the page loads and is hidden only when the WebView client
        // reports the page finished. The test calls onPageFinished itself, since the host fetches
        // nothing.
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void rateMoreAppsAndFeedbackFromDrawer() {
        MainActivity main = launchMain();
        // checkActivities makes a start fail when no activity matches the intent, so each link
        // must resolve to one of the apps that handle installs.
        shadowOf(app).checkActivities(true);
        handle("browser", Intent.ACTION_VIEW, "http", "https");

        // No store app: the store's web pages
        main.drawer.setSelection(R.id.drawer_menu_rate, true);
        // With only a browser for http and https installed, the rate link uses the store's web
        // page.
        assertEquals("https://play.google.com/store/apps/details?id=com.dorlavia.document.manager",
                shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(lastHit().endsWith("label=[Menu] Rate}"));
        // Once a market-scheme handler exists, more apps uses that scheme instead of the web page.
        handle("store", Intent.ACTION_VIEW, "market");
        main.drawer.setSelection(R.id.drawer_menu_more_apps, true);
        assertEquals("market://search?q=pub:Example Developer", shadowOf(app).getNextStartedActivity().getDataString());
        assertTrue(lastHit().endsWith("label=[Menu] More apps}"));

        handle("chooser", Intent.ACTION_CHOOSER); // the system's chooser
        main.drawer.setSelection(R.id.drawer_menu_feedback, true);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(lastHit().endsWith("label=[Menu] Feedback}"));
    }

    @Test
    public void rateReminderAsksAtTheLimitThenLaterOrRate() {
        // The count is compared with the limit before it is raised. Here 24 equals the default
        // limit of 24, so this launch asks, resets the count to 0 and moves the limit up by 5, to
        // 29.
        prefs.getOpenTimesPref().put(24L);
        launchMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0L, (long) prefs.getOpenTimesPref().get());
        assertEquals(29L, (long) prefs.getLimitOpenTimesPref().get());
        // Later leaves the count and the limit as the launch set them, and opens nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0L, (long) prefs.getOpenTimesPref().get());
        assertEquals(29L, (long) prefs.getLimitOpenTimesPref().get());
        assertNull(shadowOf(app).getNextStartedActivity());

        // 29 now equals the raised limit, so the next launch asks again.
        prefs.getOpenTimesPref().put(29L);
        launchMain();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Rating pushes the limit to Long.MAX_VALUE, so the count will not meet it again short of
        // that many launches. It also opens the store by the market scheme.
        assertEquals(Long.MAX_VALUE, (long) prefs.getLimitOpenTimesPref().get());
        assertEquals("market://details?id=com.dorlavia.document.manager",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateReminderCountsLaunchesAndAsksOnlyOnEquality() {
        launchMain();
        // A first launch from a fresh count of 0 stores 1.
        assertEquals(1L, (long) prefs.getOpenTimesPref().get());
        prefs.getOpenTimesPref().put(23L);
        // 23 differs from the limit of 24, so this launch only counts, up to 24. The next launch
        // would be the one that asks.
        launchMain();
        assertEquals(24L, (long) prefs.getOpenTimesPref().get());
        // Past the limit (a limit lowered by hand, say) counting goes on without asking
        prefs.getOpenTimesPref().put(25L);
        launchMain();
        assertEquals(26L, (long) prefs.getOpenTimesPref().get());
        assertEquals(24L, (long) prefs.getLimitOpenTimesPref().get());
        // No launch in this test showed a dialog, including the one that started at 25, past the
        // limit.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannersFollowRemoteConfigDefaultsAndHideWithoutAd() {
        MainActivity main = launchMain();
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // After the main screen's fetch and activation the defaults of res/xml/remote_config.xml stay
        assertTrue(config.getBoolean("admob_banner_1_enable"));
        assertEquals("ca-app-pub-3940256099942544/6300978111", config.getString("admob_banner_2_id"));
        // The banner's AdView is in place, but its container stays gone, since no ad loads in the
        // host.
        assertBannerHidden(main.findViewById(R.id.ad_container));

        // The list screen, started for category index 0, has its own banner container and is
        // checked the same way.
        ListActivity_ list = AppHost.start(ListActivity_.intentBuilder(app).withCurrentCategory(0).get());
        assertBannerHidden(list.findViewById(R.id.ad_container));
    }

    private MainActivity launchMain() {
        // Marks the intro as passed, so the launch lands on the main screen and starts no intro.
        prefs.getShowIntroPref().put(true);
        return (MainActivity) AppHost.launch();
    }

    private static void assertBannerHidden(View container) {
        // The container's first child must be the AdView itself.
        assertTrue(((ViewGroup) container).getChildAt(0) instanceof AdView);
        assertEquals(View.GONE, container.getVisibility());
    }

    /** Installs an app whose activity handles the action on the schemes. */
    private void handle(String handler, String action, String... schemes) {
        // Each fake handler gets its own package, so several can be installed side by side.
        ComponentName name = new ComponentName("org.example." + handler, "org.example." + handler + ".Main");
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(name);
        IntentFilter filter = new IntentFilter(action);
        // Implicitly started activities resolve only through filters with CATEGORY_DEFAULT, so
        // every filter gets it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(pm).addIntentFilterForActivity(name, filter);
    }

    private static String lastHit() {
        List<ShadowLog.LogItem> hits = ShadowLog.getLogsForTag("Tracker");
        // The last Tracker log line is the most recent hit. This throws if nothing was logged
        // under that tag.
        return hits.get(hits.size() - 1).msg;
    }

    private static List<String> texts(View view) {
        // Collects the text of every TextView below the view, depth first, including empty texts.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Needs an exact, case-sensitive match. The first hit in depth-first order wins, and null
     * means that no view shows the text.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

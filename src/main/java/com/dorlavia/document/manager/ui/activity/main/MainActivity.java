package com.dorlavia.document.manager.ui.activity.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.tasks.Task;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity;
import com.dorlavia.document.manager.ui.activity.settings.SettingsActivity_;
import com.dorlavia.document.manager.ui.fragment.privacypolicy.PrivacyPolicyFragment;
import com.dorlavia.document.manager.ui.fragment.privacypolicy.PrivacyPolicyFragment_;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment_;
import com.dorlavia.document.manager.ui.fragment.tab.TabFragment;
import com.dorlavia.document.manager.ui.fragment.tab.TabFragment_;
import com.dorlavia.document.manager.util.CommonUtil;

import javax.inject.Inject;

/**
 * Main screen. It holds the navigation drawer, swaps section fragments into frame_container and
 * counts launches for the rate reminder.
 */
public class MainActivity extends AdsActivity implements MainMvpView {

  @Inject MainPresenter presenter;

  @BindView(R.id.toolbar) Toolbar toolbar;

  ActionBar actionBar;
  Drawer drawer;
  AccountHeader accountHeader;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponent().inject(this);
    presenter.attachView(this);
  }

  /**
   * Runs each time the content view is set. MainActivity_ sets it once per onCreate, so this also
   * runs after recreation.
   */
  void setupUi() {
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.b(false);
      actionBar.a(R.drawable.ic_menu_white_24dp);
      actionBar.a(true);
    }

    IProfile profile = new ProfileDrawerItem().b(R.string.app_name)
      .c(R.string.app_version)
      .a(R.mipmap.ic_launcher)
      .a(100L);

    accountHeader = new AccountHeaderBuilder()
      .a(this)
      .a(true)
      .a(R.mipmap.header)
      .b(R.layout.view_drawer_header)
      .b(false)
      .a(profile)
      .a();

    // Identifiers are passed as long so the identifier setter is chosen, not the int overloads
    drawer = new DrawerBuilder()
      .a(this)
      .a(toolbar)
      .b(true)
      .a(true)
      .a(accountHeader)
      .a(
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_documents)
          .a(GoogleMaterial.Icon.gmd_event_note)
          .a((long) R.id.drawer_menu_documents)
          .d(true),
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_settings)
          .a(GoogleMaterial.Icon.gmd_settings)
          .a((long) R.id.drawer_menu_settings)
          .d(true),
        new SectionDrawerItem()
          .a(R.string.drawer_section_other),
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_rate)
          .a(GoogleMaterial.Icon.gmd_star)
          .a((long) R.id.drawer_menu_rate)
          .d(false),
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_more_apps)
          .a(GoogleMaterial.Icon.gmd_android)
          .a((long) R.id.drawer_menu_more_apps)
          .d(false),
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_privacy_policy)
          .a(R.drawable.ic_privacy_policy)
          .a((long) R.id.drawer_menu_privacy_policy)
          .d(true),
        new PrimaryDrawerItem()
          .b(R.string.drawer_menu_feedback)
          .a(GoogleMaterial.Icon.gmd_feedback)
          .a((long) R.id.drawer_menu_feedback)
          .d(false)
      )
      .a((view, position, drawerItem) -> onItemClick(view, position, drawerItem))
      .e();

    // The toggle is registered as a drawer listener so the toolbar icon follows the drawer's open
    // and close state.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer.b(), toolbar,
      R.string.drawer_status_open, R.string.drawer_status_close);
    drawer.b().addDrawerListener(toggle);
    toggle.a();
    // The documents id is passed as long, as in the item definitions above.
    drawer.b((long) R.id.drawer_menu_documents);

    // Because setupUi runs on every onCreate, recreating the activity also counts as a launch.
    checkRateReminder();

    // Cached values up to 3600 seconds (one hour) old satisfy the fetch. The listener is scoped to
    // this activity, so it is dropped when the activity stops.
    remoteConfig.fetch(3600L).addOnCompleteListener(this, task -> handleFetchResult(task));
  }

  /**
   * Items are matched against the resource ids they were given in setupUi. Ids with no branch only
   * clear the back stack.
   */
  private boolean onItemClick(View v, int position, IDrawerItem drawerItem) {
    if (drawerItem != null) {
      if (drawerItem.g()) {
        toolbar.setTitle(((PrimaryDrawerItem)drawerItem).u().a());
      }

      // Clear back stack
      FragmentManager fm = getSupportFragmentManager();
      // Only the immediate pop works in this loop. It pops synchronously so the count drops each
      // pass, while a queued pop would leave the count unchanged and loop forever.
      while (fm.getBackStackEntryCount() != 0) {
        fm.popBackStackImmediate();
      }

      // All menu events share this category and differ only in the label set per branch.
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().a("[Category] Menu");

      if (drawerItem.d() == R.id.drawer_menu_documents) {
        // Main
        TabFragment newFragment = TabFragment_.builder()
          .tab(TabFragment.Tab.HOME)
          .build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.a(builder.b("[Menu] Home").a());
      } else if (drawerItem.d() == R.id.drawer_menu_settings) {
        SettingsFragment newFragment = SettingsFragment_.builder().build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.a(builder.b("[Menu] Settings").a());
      } else if (drawerItem.d() == R.id.drawer_menu_privacy_policy) {
        PrivacyPolicyFragment newFragment = PrivacyPolicyFragment_.builder().build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.a(builder.b("[Menu] Privacy Policy").a());
      } else if (drawerItem.d() == R.id.drawer_menu_more_karaoke) {
        CommonUtil.openOtherAppPage(MainActivity.this);
        tracker.a(builder.b("[Menu] Karaoke online").a());
      } else if (drawerItem.d() == R.id.drawer_menu_rate) {
        CommonUtil.rateApp(MainActivity.this);
        tracker.a(builder.b("[Menu] Rate").a());
      } else if (drawerItem.d() == R.id.drawer_menu_more_apps) {
        CommonUtil.openDeveloperStore(MainActivity.this);
        tracker.a(builder.b("[Menu] More apps").a());
      } else if (drawerItem.d() == R.id.drawer_menu_feedback) {
        CommonUtil.sendFeedback(MainActivity.this);
        tracker.a(builder.b("[Menu] Feedback").a());
      }
    }

    // No click is reported as consumed.
    return false;
  }

  private void handleFetchResult(Task task) {
    if (task.a()) {
      remoteConfig.b();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_settings: {
        SettingsActivity_.intentBuilder(this).start();
        break;
      }
      default:
        return super.onOptionsItemSelected(item);
    }

    return true;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  public void onBackPressed() {
    // drawer is built in setupUi. The null check covers a back press that arrives before it
    // exists.
    if (drawer != null && drawer.d()) {
      drawer.c();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public boolean isAdsEnabled() {
    return remoteConfig.getBoolean("admob_banner_1_enable");
  }

  @Override
  public String getAdUnitId() {
    return remoteConfig.getString("admob_banner_1_id");
  }

  // Shows the rate dialog once the launch count reaches the current limit, then raises the limit
  private void checkRateReminder() {
    // Example: count 0 and limit 5. Launches one to five raise the count to 5, and the sixth shows
    // the dialog, resets the count to 0 and raises the limit to 10.
    long openTimes = preferences.getOpenTimesPref().a();
    long limitOpenTimes = preferences.getLimitOpenTimesPref().a();
    // The test is strict equality, so the dialog shows only on the launch where the count equals
    // the limit.
    if (openTimes == limitOpenTimes) {
      preferences.getOpenTimesPref().b(0L);
      preferences.getLimitOpenTimesPref().b(limitOpenTimes + 5);

      showRateDialog();
    } else {
      preferences.getOpenTimesPref().b(openTimes + 1);
    }
  }

  void showRateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.c(R.drawable.ic_star_yellow_400_24dp);
    builder.a(R.string.dialog_rate_title);
    builder.b(R.string.dialog_rate_message);
    builder.a(R.string.dialog_rate_button_positive, (di, i) -> onRateConfirmed(di, i));
    builder.b(R.string.dialog_rate_button_negative, (di, i) -> onRateCancelled(di, i));

    // The dialog cannot be dismissed by touching outside or pressing back, so one of its two
    // buttons must be chosen.
    AlertDialog dialog = builder.b();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.show();
  }

  private void onRateConfirmed(DialogInterface dialog, int which) {
    // With the limit at Long.MAX_VALUE, the launch count will in practice never reach it, so the
    // reminder stops for good.
    preferences.getLimitOpenTimesPref().b(Long.MAX_VALUE);

    CommonUtil.rateApp(MainActivity.this);
  }

  private static void onRateCancelled(DialogInterface dialog, int which) {
    // Cancelling leaves both counters as set in checkRateReminder, so the reminder returns after
    // five more launches.
    dialog.dismiss();
  }
}

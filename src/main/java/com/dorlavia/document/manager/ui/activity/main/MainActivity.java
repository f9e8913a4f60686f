/*
 * Main screen: a toolbar, a navigation drawer with a profile header, a content frame whose
 * fragment the drawer swaps, and a banner whose switch and unit id come from remote config.
 * onCreate injects dependencies and attaches the presenter; setupUi then builds the drawer,
 * selects the documents entry, counts the launch for the rate reminder and starts a remote config
 * fetch. Drawer clicks clear the back stack, then replace the fragment or open an external page,
 * and send one analytics event per recognised item. Two preference counters decide when the rate
 * dialog appears, and confirming the dialog stops further prompts.
 */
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

public class MainActivity extends AdsActivity implements MainMvpView {

  @Inject MainPresenter presenter;

  @BindView(R.id.toolbar) Toolbar toolbar;

  ActionBar actionBar;
  /**
   * Null until setupUi has run, which is why onBackPressed checks it.
   */
  Drawer drawer;
  AccountHeader accountHeader;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectMainActivity(this);
    presenter.attachView(this);
  }

  /**
   * Runs after the layout is set, since the toolbar must be bound; it reads tracker, remoteConfig
   * and preferences, so injection must already have happened.
   */
  void setupUi() {
    setSupportActionBar(toolbar);
    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_white_24dp);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    IProfile profile = new ProfileDrawerItem().withName(R.string.app_name)
      .withEmail(R.string.app_version)
      .withIcon(R.mipmap.ic_launcher)
      .withIdentifier(100L);

    accountHeader = new AccountHeaderBuilder()
      .withActivity(this)
      .withCompactStyle(true)
      .withHeaderBackground(R.mipmap.header)
      .withAccountHeader(R.layout.view_drawer_header)
      .withSelectionListEnabledForSingleProfile(false)
      .addProfiles(profile)
      .build();

    // Item identifiers are resource ids, which onItemClick compares with getIdentifier to choose
    // an action; selectable items also set the toolbar title.
    drawer = new DrawerBuilder()
      .withActivity(this)
      .withToolbar(toolbar)
      .withActionBarDrawerToggle(true)
      .withActionBarDrawerToggleAnimated(true)
      .withAccountHeader(accountHeader)
      .addDrawerItems(
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_documents)
          .withIcon(GoogleMaterial.Icon.gmd_event_note)
          .withIdentifier(R.id.drawer_menu_documents)
          .withSelectable(true),
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_settings)
          .withIcon(GoogleMaterial.Icon.gmd_settings)
          .withIdentifier(R.id.drawer_menu_settings)
          .withSelectable(true),
        new SectionDrawerItem()
          .withName(R.string.drawer_section_other),
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_rate)
          .withIcon(GoogleMaterial.Icon.gmd_star)
          .withIdentifier(R.id.drawer_menu_rate)
          .withSelectable(false),
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_more_apps)
          .withIcon(GoogleMaterial.Icon.gmd_android)
          .withIdentifier(R.id.drawer_menu_more_apps)
          .withSelectable(false),
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_privacy_policy)
          .withIcon(R.drawable.ic_privacy_policy)
          .withIdentifier(R.id.drawer_menu_privacy_policy)
          .withSelectable(true),
        new PrimaryDrawerItem()
          .withName(R.string.drawer_menu_feedback)
          .withIcon(GoogleMaterial.Icon.gmd_feedback)
          .withIdentifier(R.id.drawer_menu_feedback)
          .withSelectable(false)
      )
      .withOnDrawerItemClickListener((view, position, drawerItem) -> onItemClick(view, position, drawerItem))
      .build();

    // A separate toggle is attached to the drawer layout and synced so the toolbar indicator
    // matches the drawer's current open or closed state.
    ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer.getDrawerLayout(), toolbar,
      R.string.drawer_status_open, R.string.drawer_status_close);
    drawer.getDrawerLayout().addDrawerListener(toggle);
    toggle.syncState();
    // Starts with the documents entry selected.
    drawer.setSelection(R.id.drawer_menu_documents);

    // Each run of setupUi counts as one launch for the rate reminder.
    checkRateReminder();

    // Accepts a cached result up to 3600 seconds old; the callback is tied to this activity, and
    // fetched values become visible to getBoolean and getString only after activateFetched.
    remoteConfig.fetch(3600L).addOnCompleteListener(this, task -> handleFetchResult(task));
  }

  /**
   * Returns false in every case, leaving the click unconsumed so the drawer library applies its
   * default handling.
   */
  private boolean onItemClick(View v, int position, IDrawerItem drawerItem) {
    if (drawerItem != null) {
      if (drawerItem.isSelectable()) {
        // Only selectable items change the title; each selectable item in this drawer is a
        // PrimaryDrawerItem, so the cast holds for them.
        toolbar.setTitle(((PrimaryDrawerItem)drawerItem).getName().getText(this));
      }

      // Clear back stack
      FragmentManager fm = getSupportFragmentManager();
      // Pops immediately and repeatedly until the stack is empty, so the new fragment replaces the
      // base content instead of sitting above old entries, and back does not return to an earlier
      // screen.
      while (fm.getBackStackEntryCount() != 0) {
        fm.popBackStackImmediate();
      }

      // One event category serves all menu clicks; each branch sets its own label before sending.
      HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().setCategory("[Category] Menu");

      if (drawerItem.getIdentifier() == R.id.drawer_menu_documents) {
        // Main
        TabFragment newFragment = TabFragment_.builder()
          .setTab(TabFragment.Tab.HOME)
          .build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.send(builder.setLabel("[Menu] Home").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_settings) {
        SettingsFragment newFragment = SettingsFragment_.builder().build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.send(builder.setLabel("[Menu] Settings").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_privacy_policy) {
        PrivacyPolicyFragment newFragment = PrivacyPolicyFragment_.builder().build();
        fm.beginTransaction()
          .replace(R.id.frame_container, newFragment)
          .commit();

        tracker.send(builder.setLabel("[Menu] Privacy Policy").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_more_karaoke) {
        CommonUtil.openOtherAppPage(MainActivity.this);
        tracker.send(builder.setLabel("[Menu] Karaoke online").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_rate) {
        CommonUtil.rateApp(MainActivity.this);
        tracker.send(builder.setLabel("[Menu] Rate").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_more_apps) {
        CommonUtil.openDeveloperStore(MainActivity.this);
        tracker.send(builder.setLabel("[Menu] More apps").build());
      } else if (drawerItem.getIdentifier() == R.id.drawer_menu_feedback) {
        CommonUtil.sendFeedback(MainActivity.this);
        tracker.send(builder.setLabel("[Menu] Feedback").build());
      }
    }

    return false;
  }

  private void handleFetchResult(Task task) {
    // A failed fetch leaves the active values unchanged.
    if (task.isSuccessful()) {
      remoteConfig.activateFetched();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the settings item is handled here, by opening the settings activity; every other item
    // goes to the parent.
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
    // drawer is null before setupUi runs; an open drawer is closed instead of leaving the screen.
    if (drawer != null && drawer.isDrawerOpen()) {
      drawer.closeDrawer();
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
    long openTimes = preferences.getOpenTimesPref().get();
    long limitOpenTimes = preferences.getLimitOpenTimesPref().get();
    // Example: with open 3 and limit 3, open resets to 0, limit becomes 8 and the dialog shows.
    // The counter then rises by one per launch, and the dialog returns on the launch that finds it
    // at 8. With open 2 and limit 3, open simply becomes 3. Starting values come from the
    // preference defaults.
    if (openTimes == limitOpenTimes) {
      preferences.getOpenTimesPref().put(0L);
      preferences.getLimitOpenTimesPref().put(limitOpenTimes + 5);

      showRateDialog();
    } else {
      preferences.getOpenTimesPref().put(openTimes + 1);
    }
  }

  void showRateDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setIcon(R.drawable.ic_star_yellow_400_24dp);
    builder.setTitle(R.string.dialog_rate_title);
    builder.setMessage(R.string.dialog_rate_message);
    builder.setPositiveButton(R.string.dialog_rate_button_positive, (dialog, which) -> onRateConfirmed(dialog, which));
    builder.setNegativeButton(R.string.dialog_rate_button_negative, (dialog, which) -> onRateCancelled(dialog, which));

    AlertDialog dialog = builder.create();
    // Touching outside and pressing back both leave the dialog open, so it closes only through one
    // of its two buttons.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.show();
  }

  private void onRateConfirmed(DialogInterface dialog, int which) {
    // With the limit at Long.MAX_VALUE, the equality test in checkRateReminder is practically
    // never met again, so no further prompt appears.
    preferences.getLimitOpenTimesPref().put(Long.MAX_VALUE);

    CommonUtil.rateApp(MainActivity.this);
  }

  private static void onRateCancelled(DialogInterface dialog, int which) {
    // Only dismisses; the limit was already raised in checkRateReminder, so the prompt comes back
    // after more launches.
    dialog.dismiss();
  }
}

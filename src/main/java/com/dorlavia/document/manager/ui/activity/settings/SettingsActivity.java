package com.dorlavia.document.manager.ui.activity.settings;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.base.BaseActivity;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment_;

/**
 * Settings screen opened from the main options menu: a toolbar with an up arrow above the
 * settings fragment.
 */
public class SettingsActivity extends BaseActivity {

  Toolbar toolbar;

  ActionBar actionBar;

  /**
   * Runs each time the content view is set, from the generated subclass.
   */
  void setupUi() {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setTitle(R.string.drawer_menu_settings);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    getSupportFragmentManager()
      .beginTransaction()
      .replace(R.id.frame_container, SettingsFragment_.builder().build())
      .commit();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow leaves the screen the same way back does.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}

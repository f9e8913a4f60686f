/*
 * Hosts a list fragment for one category and an optional search query, under a toolbar with an up
 * arrow and a banner whose switch and unit id come from remote config keys. onCreate injects
 * dependencies and attaches the presenter, but setupUi runs later, once the layout is set, and it
 * needs the toolbar, categoryId and query already filled. Back and up presses go to the fragment
 * first, which can move up one folder, and the activity closes only when the fragment reports it
 * could not move up.
 */
package com.dorlavia.document.manager.ui.activity.list;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity;
import com.dorlavia.document.manager.ui.fragment.list.ListFragment;
import com.dorlavia.document.manager.ui.fragment.list.ListFragment_;

import javax.inject.Inject;

public class ListActivity extends AdsActivity implements ListMvpView {

  @Inject ListPresenter presenter;

  @BindView(R.id.toolbar) Toolbar toolbar;

  // Filled from the intent extras by the generated subclass
  int categoryId;
  String query;

  ActionBar actionBar;

  ListFragment listFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getActivityComponent().injectListActivity(this);
    presenter.attachView(this);
  }

  @Override
  public boolean isAdsEnabled() {
    return remoteConfig.getBoolean("admob_banner_2_enable");
  }

  @Override
  public String getAdUnitId() {
    return remoteConfig.getString("admob_banner_2_id");
  }

  /**
   * Must run after the content view exists because it uses toolbar right away; replace rather than
   * add keeps a single list fragment in frame_container even if this runs more than once.
   */
  void setupUi() {
    setSupportActionBar(toolbar);

    actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // The fragment receives the current categoryId and query, so both must be read from the intent
    // before this point.
    listFragment = ListFragment_.builder()
      .currentCategory(categoryId)
      .query(query)
      .build();

    getSupportFragmentManager()
      .beginTransaction()
      .replace(R.id.frame_container, listFragment)
      .commit();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.detachView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    // Returns true for every item, so no menu item reaches the parent's default handling.
    return true;
  }

  @Override
  public void onBackPressed() {
    if (!listFragment.navigateUpFolder()) {
      super.onBackPressed();
    }
  }
}

/*
 * Subclass that wires ListActivity into its runtime setup: it creates the preferences, reads the
 * category and query from the launching intent, listens for content view changes to run setupUi,
 * and offers an intent builder to start the screen. The order in onCreate matters: fields are
 * filled before the parent injects, and the layout is set only after injection, so setupUi sees an
 * attached presenter and filled fields.
 */
package com.dorlavia.document.manager.ui.activity.list;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListActivity_ extends ListActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this activity's notifier as the current one so the registration in init_ attaches
    // to it; the previous notifier is restored right after super.onCreate.
    OnViewChangedNotifier previousNotifier_ =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // Setting the layout fires notifyViewChanged, which calls onViewChanged and so runs setupUi.
    setContentView(R.layout.activity_list);
  }

  private void init_(Bundle savedInstanceState) {
    preferences = new Preferences_(this);
    readIntentExtras_();
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    onViewChangedNotifier_.notifyViewChanged((HasViews) this);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return ((T) findViewById(id));
  }

  public static IntentBuilder_ intentBuilder(Context context) {
    return new IntentBuilder_(context);
  }

  private void readIntentExtras_() {
    // Missing extras or missing keys leave the fields untouched, so on a fresh instance categoryId
    // stays 0 and query stays null.
    Bundle extras_ = getIntent().getExtras();
    if (extras_!= null) {
      if (extras_.containsKey("currentCategory")) {
        categoryId = ((int) extras_.getInt("currentCategory"));
      }
      if (extras_.containsKey("query")) {
        query = extras_.getString("query");
      }
    }
  }

  @Override
  public void setIntent(Intent newIntent) {
    // Re-reads the extras so categoryId and query follow the new intent; setupUi is not run again
    // here.
    super.setIntent(newIntent);
    readIntentExtras_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    setupUi();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public IntentBuilder_(Context context) {
      super(context, ListActivity_.class);
    }

    public IntentBuilder_ withCurrentCategory(int currentCategory) {
      // Stored under the same key that readIntentExtras_ reads back into categoryId.
      return super.extra("currentCategory", currentCategory);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // Picks the starter in order: support fragment, platform fragment, then an activity context;
      // any other context falls back to startActivity, which delivers no result.
      if (supportFragment_ != null) {
        supportFragment_.startActivityForResult(intent, requestCode);
      } else {
        if (fragment_ != null) {
          fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}

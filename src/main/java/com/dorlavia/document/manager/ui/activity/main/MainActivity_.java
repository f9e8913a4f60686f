/*
 * Subclass that wires MainActivity into its runtime setup: it creates the preferences, listens for
 * content view changes to run setupUi, inflates the main options menu and offers an intent
 * builder. It also starts the intro screen whenever the show-intro preference is false. The layout
 * is set only after super.onCreate, so injection and presenter attachment are finished before
 * setupUi runs.
 */
package com.dorlavia.document.manager.ui.activity.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.ui.activity.intro.IntroActivity_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_ extends MainActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Installs this activity's notifier as the current one so the listener registration in init_
    // attaches to it; the previous notifier is put back after super.onCreate.
    OnViewChangedNotifier previousNotifier_ =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // Setting the layout fires notifyViewChanged, which calls onViewChanged and so runs setupUi.
    setContentView(R.layout.activity_main);
    // Checked after the main screen is built, so the intro opens on top of it; this class reads
    // the preference but never writes it, so the intro appears on each creation until something
    // else sets it.
    if (!preferences.getShowIntroPref().get()) {
      IntroActivity_.intentBuilder(this).start();
    }
  }

  private void init_(Bundle savedInstanceState) {
    // Created first, because both the intro check and the rate reminder in setupUi read it.
    preferences = new Preferences_(this);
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

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The menu is inflated before delegating, so the parent's result decides whether it is shown.
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    setupUi();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public IntentBuilder_(Context context) {
      super(context, MainActivity_.class);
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

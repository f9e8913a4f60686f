/*
 * Connects SettingsActivity to the view-change notifier. onCreate installs this activity's own
 * notifier, sets preferences and registers the activity as the listener, then sets the settings
 * layout. Every setContentView overload then notifies that listener, which runs setupUi, so the
 * toolbar and fragment are rebuilt after each content change. IntentBuilder_ starts the screen
 * from a support fragment, a framework fragment, an activity or a plain context, in that order of
 * preference.
 */
package com.dorlavia.document.manager.ui.activity.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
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

public final class SettingsActivity_ extends SettingsActivity
    implements HasViews, OnViewChangedListener {

  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The swap makes the registration in init_ land on this activity's notifier instead of
    // whatever notifier was current; the previous one is put back once super.onCreate returns.
    OnViewChangedNotifier previousNotifier_ =
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    // The layout is set after the notifier is restored, yet setupUi still runs, because
    // setContentView notifies through the instance's own notifier field.
    setContentView(R.layout.activity_settings);
  }

  private void init_(Bundle savedInstanceState) {
    preferences = new Preferences_(this);
    // Registers with whichever notifier is current, which onCreate has just made this activity's
    // own.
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
  public void onViewChanged(HasViews hasViews) {
    setupUi();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

    private Fragment fragment_;

    private android.support.v4.app.Fragment supportFragment_;

    public IntentBuilder_(Context context) {
      super(context, SettingsActivity_.class);
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The most specific starter wins: support fragment, then framework fragment, then activity.
      // Only a non-activity context starts the screen without a result, and requestCode is dropped
      // in that case.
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

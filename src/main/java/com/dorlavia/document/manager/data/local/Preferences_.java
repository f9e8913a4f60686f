/*
 * Wraps the private SharedPreferences file named Preferences and hands out typed field objects
 * whose keys and defaults are fixed here.
 */
package com.dorlavia.document.manager.data.local;

import android.content.Context;

import com.dorlavia.document.manager.R;

import org.androidannotations.api.sharedpreferences.BooleanPrefField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class Preferences_ extends SharedPreferencesHelper {

  private Context context;

  public Preferences_(Context context) {
    // MODE_PRIVATE keeps the file readable only by this app.
    super(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE));
    this.context = context;
  }

  /**
   * Each getter builds a fresh field wrapper, and reads return the default given here until a
   * value is stored under that key.
   */
  public IntPrefField getViewPref() {
    return intField("view", 0);
  }

  public IntPrefField getSortPref() {
    return intField("sort", 3);
  }

  public BooleanPrefField getSortAscendingPref() {
    return booleanField("sortAscending", false);
  }

  public BooleanPrefField getShowIntroPref() {
    return booleanField("showIntro", false);
  }

  public BooleanPrefField getShowHiddenFilesPref() {
    // The key comes from a string resource, so a settings screen using the same resource reads and
    // writes this same value.
    return booleanField(context.getString(R.string.settings_show_hidden_files_key), false);
  }

  public LongPrefField getOpenTimesPref() {
    return longField("openTimes", 0L);
  }

  public LongPrefField getLimitOpenTimesPref() {
    return longField("limitOpenTimes", 24L);
  }

  public LongPrefField getSwitchScreenPref() {
    return longField("switchcreen", 1L);
  }
}

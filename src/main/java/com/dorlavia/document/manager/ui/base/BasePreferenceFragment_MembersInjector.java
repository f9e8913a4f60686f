/*
 * Takes two providers in the constructor or through create, and when injectMembers runs it asks
 * each for a value and writes it into the fragment's dataManager and tracker fields. The static
 * setters take the fragment and a provider, so they can be called without an injector instance.
 * Every injection calls get again. Whether two fragments end up with the same DataManager or
 * Tracker therefore depends on how the providers are scoped, not on this class.
 */
package com.dorlavia.document.manager.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BasePreferenceFragment's DataManager and Tracker. The static setters are shared with
 * SettingsFragment's injector.
 */
public final class BasePreferenceFragment_MembersInjector
    implements MembersInjector<BasePreferenceFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public BasePreferenceFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BasePreferenceFragment> create(
      Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
    return new BasePreferenceFragment_MembersInjector(dataManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BasePreferenceFragment instance) {
    // A null fragment fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The data manager is injected before the tracker. Neither setter checks the fragment for
    // null, so callers of the static methods must pass a real instance.
    injectDataManager(instance, dataManagerProvider);
    injectTracker(instance, trackerProvider);
  }

  public static void injectDataManager(
      BasePreferenceFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectTracker(
      BasePreferenceFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }
}

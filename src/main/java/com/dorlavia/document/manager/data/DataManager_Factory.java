/*
 * Builds DataManager instances for the injector by pulling a Tracker and a FirebaseRemoteConfig
 * from their providers.
 */
package com.dorlavia.document.manager.data;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public DataManager_Factory(
      Provider<Tracker> trackerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider
    // fails later, in get().
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public DataManager get() {
    // Each call constructs a new DataManager, so any single-instance behaviour must come from
    // whatever wraps this factory.
    return new DataManager(trackerProvider.get(), remoteConfigProvider.get());
  }

  public static Factory<DataManager> newFactory(
      Provider<Tracker> trackerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new DataManager_Factory(trackerProvider, remoteConfigProvider);
  }
}

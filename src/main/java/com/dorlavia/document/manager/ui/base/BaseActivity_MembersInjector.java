/*
 * Writes the DataManager, Tracker and FirebaseRemoteConfig fields of a BaseActivity from
 * providers. These static methods keep no state and do not check the activity for null, so callers
 * must pass a live instance.
 */
package com.dorlavia.document.manager.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;

import javax.inject.Provider;

/**
 * Field setters the subclass injectors call for BaseActivity's members. Each call reads its
 * provider once.
 */
public final class BaseActivity_MembersInjector {

  public static void injectDataManager(
      BaseActivity instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectTracker(BaseActivity instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectRemoteConfig(
      BaseActivity instance, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    instance.remoteConfig = remoteConfigProvider.get();
  }
}

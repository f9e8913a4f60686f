/*
 * Fills a BaseFragment's DataManager, Tracker and FirebaseRemoteConfig from three providers.
 * create or the constructor stores the providers, and injectMembers passes each one to its static
 * setter in that order. Because the static setters take the provider as an argument, an injector
 * for a subclass can call them with its own providers.
 */
package com.dorlavia.document.manager.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseFragment's three injected fields. The static setters are shared with the concrete
 * fragments' injectors.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public BaseFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // Enforced only when assertions are enabled; otherwise a null provider throws on the first
    // injectMembers call.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new BaseFragment_MembersInjector(
        dataManagerProvider, trackerProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Fails before any provider is read, so no provider is consumed for a null fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectDataManager(instance, dataManagerProvider);
    injectTracker(instance, trackerProvider);
    injectRemoteConfig(instance, remoteConfigProvider);
  }

  /**
   * Reads the provider on every call; whether the same DataManager comes back each time depends on
   * how that provider is scoped.
   */
  public static void injectDataManager(
      BaseFragment instance, Provider<DataManager> dataManagerProvider) {
    instance.dataManager = dataManagerProvider.get();
  }

  public static void injectTracker(BaseFragment instance, Provider<Tracker> trackerProvider) {
    instance.tracker = trackerProvider.get();
  }

  public static void injectRemoteConfig(
      BaseFragment instance, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    instance.remoteConfig = remoteConfigProvider.get();
  }
}

/*
 * Fills an AdsActivity's injected fields: first the three BaseActivity fields (data manager,
 * tracker, Remote Config) through BaseActivity's injector helpers, then the presenter. Each
 * provider is asked once per injection, so whether values are shared depends on the providers
 * passed in. It must run before AdsActivity reads presenter or remoteConfig.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdsActivity_MembersInjector implements MembersInjector<AdsActivity> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private final Provider<AdsPresenter> presenterProvider;

  @Override
  public void injectMembers(AdsActivity instance) {  
    injectFields(instance);
  }

  public AdsActivity_MembersInjector(Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<AdsPresenter> presenterProvider) {  
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdsActivity> create(
      Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<AdsPresenter> presenterProvider) {  
    return new AdsActivity_MembersInjector(
        dataManagerProvider, trackerProvider, remoteConfigProvider, presenterProvider);
  }

  public void injectFields(AdsActivity instance) {  
    // Null is rejected explicitly so the failure names its cause instead of surfacing at the first
    // field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are set first, in the same order as the constructor parameters, and then
    // the subclass's own presenter.
    BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter from a fresh provider call and leaves the base fields untouched.
   */
  public static void injectPresenter(
      AdsActivity instance, Provider<AdsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

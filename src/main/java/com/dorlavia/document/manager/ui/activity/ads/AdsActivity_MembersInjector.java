package com.dorlavia.document.manager.ui.activity.ads;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields inherited from BaseActivity first, then the presenter. AdsActivity.onCreate
 * relies on all four being set when it calls inject.
 */
public final class AdsActivity_MembersInjector implements MembersInjector<AdsActivity> {
  private final Provider<DataManager> dataManager;
  private final Provider<Tracker> tracker;
  private final Provider<FirebaseRemoteConfig> remoteConfig;
  private final Provider<AdsPresenter> presenterProvider;

  @Override
  public void injectMembers(AdsActivity instance) {  
    injectFields(instance);
  }

  public AdsActivity_MembersInjector(Provider<DataManager> dataManager, Provider<Tracker> tracker,
      Provider<FirebaseRemoteConfig> remoteConfig, Provider<AdsPresenter> presenterProvider) {  
    assert dataManager != null;
    this.dataManager = dataManager;
    assert tracker != null;
    this.tracker = tracker;
    assert remoteConfig != null;
    this.remoteConfig = remoteConfig;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdsActivity> create(
      Provider<DataManager> dataManager, Provider<Tracker> tracker,
      Provider<FirebaseRemoteConfig> remoteConfig, Provider<AdsPresenter> presenterProvider) {  
    return new AdsActivity_MembersInjector(
        dataManager, tracker, remoteConfig, presenterProvider);
  }

  public void injectFields(AdsActivity instance) {  
    // Null is rejected explicitly here; the static injectPresenter below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectDataManager(instance, dataManager);
    BaseActivity_MembersInjector.injectTracker(instance, tracker);
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfig);
    // Each injection calls the provider's get(), so whether activities share a presenter depends
    // on that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AdsActivity instance, Provider<AdsPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

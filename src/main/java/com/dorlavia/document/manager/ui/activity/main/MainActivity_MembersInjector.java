/*
 * Fills the injectable fields of a MainActivity from five providers: the base activity's data
 * manager, tracker and remote config, the ads presenter, and the main presenter. create and the
 * constructor only store the providers, and each injectMembers call asks them for values, so
 * sharing of instances depends on the providers.
 */
package com.dorlavia.document.manager.ui.activity.main;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity_MembersInjector;
import com.dorlavia.document.manager.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider adsPresenterProvider;

  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider adsPresenterProvider,
      Provider<MainPresenter> presenterProvider) {
    // These asserts check only when the JVM runs with assertions enabled; otherwise a null
    // provider is stored and fails later inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert adsPresenterProvider != null;
    this.adsPresenterProvider = adsPresenterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider adsPresenterProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(
        dataManagerProvider, trackerProvider, remoteConfigProvider, adsPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled from the base class down: base activity fields, then the ads presenter,
    // then this screen's own presenter.
    BaseActivity_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider);
    BaseActivity_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider);
    AdsActivity_MembersInjector.injectPresenter(instance, adsPresenterProvider);
    // Assigned directly, which requires presenter to be non-private and in this package.
    instance.presenter = presenterProvider.get();
  }
}

package com.dorlavia.document.manager.ui.fragment.category;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injectable fields of a CategoryFragment. The DataManager, Tracker and remote config
 * fields are set through the base fragment's injector, and presenter is set directly.
 */
public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<CategoryPresenter> presenterProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider fails
    // later, in injectFragment.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    injectFragment(instance);
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(
        dataManagerProvider, trackerProvider, remoteConfigProvider, presenterProvider);
  }

  public void injectFragment(CategoryFragment instance) {
    // Injecting into null is rejected up front with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fragment fields are filled first, then this class's own presenter.
    BaseFragment_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider);
    BaseFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider);
    // Takes whatever instance the provider returns; whether it is shared depends on the provider's
    // scope.
    instance.presenter = presenterProvider.get();
  }
}

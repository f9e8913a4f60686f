/*
 * Dagger members injector for ListFragment. Each of its four fields holds a provider, and
 * injectFragment fills the data manager, tracker and remote config fields through the base
 * fragment injector, then sets the presenter.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the base fragment fields and the presenter.
 */
public final class ListFragment_MembersInjector implements MembersInjector<ListFragment> {
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;
  private final Provider<ListPresenter> presenterProvider;

  @Override
  public void injectMembers(ListFragment instance) {
    // Delegates to injectFragment, which holds the null check and the field order.
    injectFragment(instance);
  }

  public ListFragment_MembersInjector(Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<ListPresenter> presenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails on first use.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListFragment> create(Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider, Provider<ListPresenter> presenterProvider) {
    return new ListFragment_MembersInjector(dataManagerProvider, trackerProvider, remoteConfigProvider, presenterProvider);
  }

  public void injectFragment(ListFragment instance) {
    // Injection refuses a null fragment with an explicit message rather than failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectDataManager(instance, dataManagerProvider);
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider);
    BaseFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider);
    // The presenter is whatever the provider returns at this call; whether that is a shared or new
    // instance depends on the provider's binding.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets the injected fields of a ToolsFragment from four providers held since construction: the
 * data manager, analytics tracker and remote config are delegated to the base fragment's static
 * injector helpers, and the presenter field is assigned last. ToolsFragment.onCreate attaches
 * itself to the presenter right after requesting injection, so that field must be filled by then.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToolsFragment_MembersInjector
    implements MembersInjector<ToolsFragment> {

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ToolsPresenter> presenterProvider;

  @Override
  public void injectMembers(ToolsFragment instance) {
    injectFragment(instance);
  }

  /** Creates a new instance of a {@link MembersInjector} for {@link ToolsFragment}. */
  public ToolsFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ToolsPresenter> presenterProvider) {
    // These asserts do nothing unless Java assertions are enabled, so null providers are otherwise
    // accepted here.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /** Creates a new instance of a {@link MembersInjector} for {@link ToolsFragment}. */
  public static MembersInjector<ToolsFragment> create(
      Provider<DataManager> dataManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ToolsPresenter> presenterProvider) {
    return new ToolsFragment_MembersInjector(
        dataManagerProvider, trackerProvider, remoteConfigProvider, presenterProvider);
  }

  public void injectFragment(ToolsFragment instance) {
    // A null instance is reported before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectDataManager(
        instance, dataManagerProvider);
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider);
    BaseFragment_MembersInjector.injectRemoteConfig(
        instance, remoteConfigProvider);
    // Each injection asks the provider again, so two fragments share a presenter only if the
    // provider returns the same object.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Builds a new AdsPresenter on each get(). The constructor receives a DataManager from its
 * provider, and the members injector then runs on the new instance before it is returned. No
 * instance is cached here.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdsPresenter_Factory implements Factory<AdsPresenter> {
  private final MembersInjector<AdsPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  @Override
  public AdsPresenter get() {  
    return createPresenter();
  }

  public AdsPresenter_Factory(
      MembersInjector<AdsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public AdsPresenter createPresenter() {  
    // Constructor injection happens first; MembersInjectors.injectMembers then applies any member
    // injection to the built object and returns that same object.
    return MembersInjectors.injectMembers(
        membersInjector, new AdsPresenter(dataManagerProvider.get()));
  }

  /**
   * Static creation point that takes the same two dependencies as the constructor.
   */
  public static Factory<AdsPresenter> create(
      MembersInjector<AdsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {  
    return new AdsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

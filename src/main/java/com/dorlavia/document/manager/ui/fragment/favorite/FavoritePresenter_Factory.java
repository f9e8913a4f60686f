package com.dorlavia.document.manager.ui.fragment.favorite;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new FavoritePresenter with a DataManager from the provider, then runs member
 * injection on it.
 */
public final class FavoritePresenter_Factory implements Factory<FavoritePresenter> {
  private final MembersInjector<FavoritePresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public FavoritePresenter_Factory(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public FavoritePresenter get() {
    // Constructor injection comes first, then field and method injection on the new instance.
    return MembersInjectors.injectMembers(membersInjector, new FavoritePresenter(dataManagerProvider.get()));
  }

  public static Factory<FavoritePresenter> create(
      MembersInjector<FavoritePresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new FavoritePresenter_Factory(membersInjector, dataManagerProvider);
  }
}

package com.dorlavia.document.manager.ui.fragment.category;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new CategoryPresenter with a DataManager from the provider, then runs member
 * injection on it.
 */
public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final MembersInjector<CategoryPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public CategoryPresenter_Factory(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CategoryPresenter get() {
    // Constructor injection comes first, then field and method injection on the new instance.
    return MembersInjectors.injectMembers(membersInjector, new CategoryPresenter(dataManagerProvider.get()));
  }

  public static Factory<CategoryPresenter> create(
      MembersInjector<CategoryPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new CategoryPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

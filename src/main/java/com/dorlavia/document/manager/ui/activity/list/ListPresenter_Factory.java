/*
 * Builds a ListPresenter for injection: get constructs a presenter with a data manager taken from
 * the provider, then runs the members injector on it.
 */
package com.dorlavia.document.manager.ui.activity.list;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final MembersInjector<ListPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ListPresenter_Factory(
      MembersInjector<ListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // Assertions check only when enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ListPresenter get() {
    // Creates a new instance on every call; any sharing is left to whatever wraps this factory.
    return MembersInjectors.injectMembers(membersInjector, new ListPresenter(dataManagerProvider.get()));
  }

  public static Factory<ListPresenter> create(
      MembersInjector<ListPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new ListPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

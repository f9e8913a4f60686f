/*
 * Builds a TabPresenter on each get call by constructing it with a data manager from the provider
 * and then running the members injector on the new instance. No instance is cached, so two calls
 * give two presenters.
 */
package com.dorlavia.document.manager.ui.fragment.tab;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TabPresenter_Factory
    implements Factory<TabPresenter> {
  private final MembersInjector<TabPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  @Override
  public TabPresenter get() {
    return createInstance();
  }

  /** Creates a new instance of a {@link Factory} for {@link TabPresenter} . */
  public TabPresenter_Factory(
      MembersInjector<TabPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public TabPresenter createInstance() {
    // Constructor injection comes first, then the members injector works on the built object.
    return MembersInjectors.injectMembers(
        membersInjector, new TabPresenter(dataManagerProvider.get()));
  }

  public static Factory<TabPresenter> create(
      MembersInjector<TabPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new TabPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

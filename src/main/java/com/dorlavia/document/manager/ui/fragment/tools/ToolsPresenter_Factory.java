/*
 * Creates a new ToolsPresenter on every get call: the constructor receives a data manager from the
 * provider, then the members injector fills any injectable members of the new object. Nothing is
 * cached between calls.
 */
package com.dorlavia.document.manager.ui.fragment.tools;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ToolsPresenter_Factory
    implements Factory<ToolsPresenter> {
  private final MembersInjector<ToolsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  @Override
  public ToolsPresenter get() {
    return createInstance();
  }

  /** Creates a new instance of a {@link Factory} for {@link ToolsPresenter} . */
  public ToolsPresenter_Factory(
      MembersInjector<ToolsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // Null arguments are caught here only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  public ToolsPresenter createInstance() {
    // MembersInjectors.injectMembers runs the injector on the instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ToolsPresenter(dataManagerProvider.get()));
  }

  public static Factory<ToolsPresenter> create(
      MembersInjector<ToolsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ToolsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}

/*
 * Dagger factory for ListPresenter. It builds the presenter with the DataManager from its provider
 * and then applies the member injector.
 */
package com.dorlavia.document.manager.ui.fragment.list;

import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListPresenter_Factory implements Factory<ListPresenter> {

    private final MembersInjector<ListPresenter> membersInjector;

    private final Provider<DataManager> dataManagerProvider;

    public ListPresenter_Factory(
            MembersInjector<ListPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        // The asserts check for null providers only when the JVM runs with assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ListPresenter get() {
        // Each get() builds a new presenter, and member injection happens after the constructor
        // has run.
        return MembersInjectors.injectMembers(
                membersInjector, new ListPresenter(dataManagerProvider.get()));
    }

    /**
     * Static creation entry point, equal to calling the constructor with the same two arguments.
     */
    public static Factory<ListPresenter> create(
            MembersInjector<ListPresenter> membersInjector,
            Provider<DataManager> dataManagerProvider) {
        return new ListPresenter_Factory(membersInjector, dataManagerProvider);
    }
}

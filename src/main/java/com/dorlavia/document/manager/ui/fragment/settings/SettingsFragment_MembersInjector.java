/*
 * Dagger member injector for SettingsFragment. It fills the DataManager and Tracker members
 * declared by BasePreferenceFragment by delegating to that class's static injector helpers, with
 * one provider for each member.
 */
package com.dorlavia.document.manager.ui.fragment.settings;

import com.google.android.gms.analytics.Tracker;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BasePreferenceFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
    private final Provider<DataManager> dataManagerProvider;

    private final Provider<Tracker> trackerProvider;

    public SettingsFragment_MembersInjector(
            Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
        // The asserts check for null providers only when the JVM runs with assertions enabled.
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert trackerProvider != null;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(SettingsFragment instance) {
        // A null fragment fails right away with a clear message, before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // DataManager is injected before Tracker. Each call asks its provider for a value at this
        // point.
        BasePreferenceFragment_MembersInjector.injectDataManager(instance, dataManagerProvider);
        BasePreferenceFragment_MembersInjector.injectTracker(instance, trackerProvider);
    }

    /**
     * Static creation entry point, equal to the constructor with the same providers.
     */
    public static MembersInjector<SettingsFragment> create(
            Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
        return new SettingsFragment_MembersInjector(dataManagerProvider, trackerProvider);
    }
}

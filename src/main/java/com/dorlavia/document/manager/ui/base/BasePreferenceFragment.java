package com.dorlavia.document.manager.ui.base;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.google.android.gms.analytics.Tracker;
import com.dorlavia.document.manager.MainApplication;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.injection.component.DaggerFragmentComponent;
import com.dorlavia.document.manager.injection.component.FragmentComponent;

/**
 * Base of the settings screens. Its preferences live in the same "Preferences" file that
 * Preferences_ reads, so a switch changed here is what the rest of the app sees.
 */
public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    protected DataManager dataManager;
    protected Tracker tracker;

    private FragmentComponent fragmentComponent;

    public FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = DaggerFragmentComponent.builder()
                    .setAppComponent(MainApplication.getAppComponent(getActivity()))
                    .build();
        }
        return fragmentComponent;
    }

    /**
     * Runs inside onCreate, before any preference is added from a resource, so every preference
     * reads and writes the "Preferences" file.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        getPreferenceManager().setSharedPreferencesName("Preferences");
    }
}

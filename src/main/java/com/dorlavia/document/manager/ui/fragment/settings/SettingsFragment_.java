/*
 * AndroidAnnotations subclass of SettingsFragment that loads the settings XML and wires its
 * preference listeners. onCreate calls super.onCreate, then loads R.xml.settings, all while this
 * fragment's view-change notifier is installed. The overridden addPreferencesFromResource inflates
 * the XML and attaches listeners for three keys. A change to the hidden-files preference goes to
 * deleteHiddenFiles, and clicks on feedback or more-apps go to sendFeedback and showMoreApps.
 * Every listener returns true, so changes are stored and clicks count as handled. builder()
 * creates instances with arguments attached.
 */
package com.dorlavia.document.manager.ui.fragment.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsFragment_
    extends SettingsFragment
    implements HasViews
{

    private View rootView;

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        injectExtras_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This must follow super.onCreate, which sets up the preference manager that adding
        // preferences needs, and which also runs the superclass injection first.
        addPreferencesFromResource(R.xml.settings);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no fallback layout here; the preference fragment always supplies its own view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that internalFindViewById returns null once the view has been destroyed.
        rootView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, otherwise an unchecked cast to the caller's type.
        return ((T) ((rootView == null) ? null : rootView.findViewById(id)));
    }

    public static SettingsFragment_ .FragmentBuilder_ builder() {
        return new SettingsFragment_ .FragmentBuilder_();
    }

    @Override
    public void addPreferencesFromResource(int preferencesResId) {
        // Listeners can only be attached after the XML has been inflated, because findPreference
        // looks up the inflated preferences.
        super.addPreferencesFromResource(preferencesResId);
        Preference preference;
        // findPreference returns null when the XML lacks the key, and then no listener is set.
        preference = findPreference(getString(R.string.settings_show_hidden_files_key));
        if (preference!= null) {
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {


                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // newValue is unboxed from Boolean, so the preference must store a boolean, as
                    // a switch or checkbox does. Returning true lets the new value be saved.
                    SettingsFragment_.this.deleteHiddenFiles(preference, ((Boolean) newValue));
                    return true;
                }

            });
        }
        preference = findPreference(getString(R.string.settings_feedback_key));
        if (preference!= null) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsFragment_.this.sendFeedback();
                    // Returning true marks the click as handled, so the preference performs no
                    // default click action.
                    return true;
                }

            });
        }
        preference = findPreference(getString(R.string.settings_more_apps_key));
        if (preference!= null) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {


                @Override
                public boolean onPreferenceClick(Preference preference) {
                    SettingsFragment_.this.showMoreApps();
                    return true;
                }

            });
        }
    }

    /**
     * Empty: this fragment reads no arguments.
     */
    private void injectExtras_(Bundle args_) {
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SettingsFragment_.FragmentBuilder_, SettingsFragment>
    {


        @Override
        public SettingsFragment build() {
            SettingsFragment_ fragment_ = new SettingsFragment_();
            // The builder's bundle becomes the fragment's arguments, even though the fragment
            // reads none.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}

/*
 * Settings screen actions, called when preferences change or are clicked. When the hidden-files
 * preference is turned off, it deletes every hidden file that FileUtil.getAllFiles returns. The
 * feedback and more-apps actions pass the hosting activity to CommonUtil.
 */
package com.dorlavia.document.manager.ui.fragment.settings;

import android.os.Bundle;
import android.support.v7.preference.Preference;

import com.dorlavia.document.manager.data.model.BaseFile;
import com.dorlavia.document.manager.ui.base.BasePreferenceFragment;
import com.dorlavia.document.manager.util.CommonUtil;
import com.dorlavia.document.manager.util.FileUtil;

public class SettingsFragment extends BasePreferenceFragment {

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        super.onCreatePreferences(savedInstanceState, rootKey);
        // Injection runs after the superclass has prepared the preferences, because the fragment
        // component comes from BasePreferenceFragment.
        getFragmentComponent().injectSettingsFragment(this);
    }

    /**
     * The preference parameter is not used. When show is true, the method does nothing.
     */
    void deleteHiddenFiles(Preference preference, boolean show) {
        if (!show) {
            for (BaseFile file : FileUtil.getAllFiles()) {
                // Hidden means hidden by File.isHidden, so on most platforms a name starting with
                // a dot counts as hidden.
                if (file.getFile().isHidden()) {
                    file.delete();
                }
            }
        }
    }

    void sendFeedback() {
        CommonUtil.sendFeedback(getActivity());
    }

    void showMoreApps() {
        CommonUtil.openDeveloperStore(getActivity());
    }
}

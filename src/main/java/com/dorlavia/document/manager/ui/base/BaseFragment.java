package com.dorlavia.document.manager.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.MainApplication;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.injection.component.DaggerFragmentComponent;
import com.dorlavia.document.manager.injection.component.FragmentComponent;

/**
 * Base of every injected fragment. The generated subclass sets preferences and inflates the
 * layout; views are bound from onViewCreated to onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected DataManager dataManager;
    protected Tracker tracker;
    protected FirebaseRemoteConfig remoteConfig;
    protected Preferences_ preferences;

    private FragmentComponent fragmentComponent;
    private Unbinder unbinder;

    /**
     * Built on first use and kept, so the base and the concrete inject calls of one fragment share
     * one component.
     */
    public FragmentComponent getFragmentComponent() {
        if (fragmentComponent == null) {
            fragmentComponent = DaggerFragmentComponent.builder()
                    .setAppComponent(MainApplication.getAppComponent(getActivity()))
                    .build();
        }
        return fragmentComponent;
    }

    /**
     * No view of its own: the generated subclass inflates its layout when this returns null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}

package com.dorlavia.document.manager.ui.base;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.MainApplication;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.injection.component.ActivityComponent;
import com.dorlavia.document.manager.injection.component.DaggerActivityComponent;

/**
 * Base of every injected activity. The first three fields are set by the component's injectors,
 * preferences by the generated subclass; views are bound each time the content view is set.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected DataManager dataManager;
    protected Tracker tracker;
    protected FirebaseRemoteConfig remoteConfig;
    protected Preferences_ preferences;

    private ActivityComponent activityComponent;

    /**
     * Built on first use and kept, so every inject call of this activity goes through one
     * component and shares its presenters.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .setAppComponent(MainApplication.getAppComponent(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }
}

/*
 * Starts app-wide services when the process starts and holds the dependency graph that other code
 * fetches through getAppComponent.
 */
package com.dorlavia.document.manager;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

import com.blankj.utilcode.util.Utils;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.dorlavia.document.manager.injection.component.AppComponent;
import com.dorlavia.document.manager.injection.component.DaggerAppComponent;
import com.dorlavia.document.manager.injection.module.AppModule;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends MultiDexApplication {
    AppComponent appComponent;

    /**
     * Casts the application context, so it works only with a Context from this app, and returns
     * null if called before onCreate has built the component.
     */
    public static AppComponent getAppComponent(Context context) {
        return ((MainApplication) context.getApplicationContext()).appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Crash reporting starts first so that failures in the later setup steps are reported.
        Fabric.with(this, new Answers(), new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        MobileAds.initialize(getApplicationContext(), FirebaseRemoteConfig.getInstance().getString("admob_app_id"));
        // Must run before any DBFlow query or model save touches FileDatabase.
        FlowManager.init(this);
        Utils.init(this);
        // Built last, after the libraries above are ready, and kept for the life of the process.
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }
}

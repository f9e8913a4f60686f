/*
 * Declares the singleton-scoped Dagger component built from AppModule. Its three getters are the
 * only bindings that dependent activity and fragment components can reach.
 */
package com.dorlavia.document.manager.injection.component;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.injection.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    DataManager getDataManager();

    Tracker getTracker();

    FirebaseRemoteConfig getFirebaseRemoteConfig();

}

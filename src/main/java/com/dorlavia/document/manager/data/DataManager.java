/*
 * Holds the analytics tracker and remote config handed in by dependency injection, as one shared
 * instance within its component.
 */
package com.dorlavia.document.manager.data;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {
    private final Tracker tracker;
    private final FirebaseRemoteConfig remoteConfig;

    @Inject
    public DataManager(Tracker tracker, FirebaseRemoteConfig remoteConfig) {
        this.tracker = tracker;
        this.remoteConfig = remoteConfig;
    }
}

/*
 * Supplies app-wide singletons to Dagger from one Application instance: the application and its
 * context, an analytics Tracker built from an XML config, and a Remote Config instance with its
 * defaults loaded. Each @Provides method is reached through a matching factory class that turns a
 * null result into an exception.
 */
package com.dorlavia.document.manager.injection.module;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.dorlavia.document.manager.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

	/**
	 * Kept for the module's lifetime; every provider below derives from it except Remote Config,
	 * which comes from its own getInstance call.
	 */
	private final Application application;

	public AppModule(Application application) {
		this.application = application;
	}

	@Provides @Singleton Context provideContext() {
		return application.getApplicationContext();
	}

	@Provides @Singleton Application provideApplication() {
		return application;
	}

	@Provides @Singleton Tracker provideTracker() {
		return GoogleAnalytics.getInstance(application).newTracker(R.xml.global_tracker);
	}

	@Provides @Singleton FirebaseRemoteConfig provideRemoteConfig() {
		FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
		FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
			.setDeveloperModeEnabled(false)
			.build();
		// Settings are applied before defaults, so the returned instance already has developer
		// mode off and falls back to the values in R.xml.remote_config until fetched values exist.
		config.setConfigSettings(settings);
		config.setDefaults(R.xml.remote_config);
		return config;
	}
}

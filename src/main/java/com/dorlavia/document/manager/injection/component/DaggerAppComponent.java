/*
 * Implements AppComponent by building all four providers from the supplied AppModule and wrapping
 * each in DoubleCheck. As a result, the Context, Tracker, FirebaseRemoteConfig and DataManager are
 * each created lazily on first request and then reused for the life of this component object. The
 * getters only read those memoized providers. The component must be created through
 * builder().setAppModule(...).build().
 */
package com.dorlavia.document.manager.injection.component;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.data.DataManager_Factory;
import com.dorlavia.document.manager.injection.module.AppModule;
import com.dorlavia.document.manager.injection.module.AppModule_ProvideContextFactory;
import com.dorlavia.document.manager.injection.module.AppModule_ProvideRemoteConfigFactory;
import com.dorlavia.document.manager.injection.module.AppModule_ProvideTrackerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<FirebaseRemoteConfig> provideRemoteConfigProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideTrackerProvider = DoubleCheck.provider(AppModule_ProvideTrackerFactory.create(builder.appModule));
    this.provideRemoteConfigProvider = DoubleCheck.provider(AppModule_ProvideRemoteConfigFactory.create(builder.appModule));
    // Assigned last because DataManager's factory captures the Tracker and remote-config
    // providers. Since it receives the memoized ones, DataManager and the getters share the same
    // Tracker and FirebaseRemoteConfig instances.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.newFactory(provideTrackerProvider, provideRemoteConfigProvider));
  }

  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public Tracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public FirebaseRemoteConfig getFirebaseRemoteConfig() {
    return provideRemoteConfigProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Throws IllegalStateException without a module, because every module factory above reads
      // from it.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setAppModule(AppModule appModule) {
      // A null module throws NullPointerException immediately.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}

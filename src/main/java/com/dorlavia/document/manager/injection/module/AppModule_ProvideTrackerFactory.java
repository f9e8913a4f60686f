/*
 * Exposes AppModule.provideTracker through Dagger's Factory. This class keeps no instance, so each
 * get() asks the module for a new tracker, and a null result fails the null check.
 */
package com.dorlavia.document.manager.injection.module;

import com.google.android.gms.analytics.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AppModule module;

  @Override
  public Tracker get() {  
    return provideTracker();
  }

  public AppModule_ProvideTrackerFactory(AppModule module) {  
    // Runs only with assertions enabled.
    assert module != null;
    this.module = module;
  }

  public Tracker provideTracker() {  
    return Preconditions.checkNotNull(
        module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(AppModule module) {  
    return new AppModule_ProvideTrackerFactory(module);
  }
}

/*
 * Wraps AppModule.provideRemoteConfig as a Factory. This class keeps no instance, so each get()
 * reruns the module's settings and defaults setup.
 */
package com.dorlavia.document.manager.injection.module;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideRemoteConfigFactory 
  implements Factory<FirebaseRemoteConfig> {
  private final AppModule module;

  @Override
  public FirebaseRemoteConfig get() {  
    return provideRemoteConfig();
  }

  public AppModule_ProvideRemoteConfigFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public FirebaseRemoteConfig provideRemoteConfig() {  
    // A null from the module becomes a NullPointerException carrying the message below, so nothing
    // null is injected.
    return Preconditions.checkNotNull(
        module.provideRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseRemoteConfig> create(AppModule module) {  
    return new AppModule_ProvideRemoteConfigFactory(module);
  }
}

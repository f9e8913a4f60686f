/*
 * Adapts AppModule.provideContext to Dagger's Factory interface: each get() calls the module
 * again, and a null result is rejected.
 */
package com.dorlavia.document.manager.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  @Override
  public Context get() {  
    return provideContext();
  }

  public AppModule_ProvideContextFactory(AppModule module) {  
    // Checked only when assertions are enabled; otherwise a null module shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  public Context provideContext() {  
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvideContextFactory(module);
  }
}

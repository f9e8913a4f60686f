/*
 * Holds the DataManager and Tracker providers. injectMembers reads each provider once and writes
 * the results into the dialog's fields, DataManager first.
 */
package com.dorlavia.document.manager.ui.base;

import com.google.android.gms.analytics.Tracker;
import com.dorlavia.document.manager.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills BaseDialogFragment's DataManager and Tracker.
 */
public final class BaseDialogFragment_MembersInjector
    implements MembersInjector<BaseDialogFragment> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public BaseDialogFragment_MembersInjector(
      Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<DataManager> dataManagerProvider, Provider<Tracker> trackerProvider) {
    return new BaseDialogFragment_MembersInjector(dataManagerProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    // Rejects a null dialog with a clear message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataManager = dataManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }
}

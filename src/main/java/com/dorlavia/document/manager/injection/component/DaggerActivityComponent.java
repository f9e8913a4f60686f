/*
 * Implements ActivityComponent by wiring every provider and members injector once, at
 * construction, and then running the matching injector on each injectX call. The three shared
 * objects come from the parent AppComponent through small delegating factories. Each presenter
 * provider is wrapped so that it builds a single instance per component object. A component can be
 * obtained only through builder().setAppComponent(...).build().
 */
package com.dorlavia.document.manager.injection.component;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity;
import com.dorlavia.document.manager.ui.activity.ads.AdsActivity_MembersInjector;
import com.dorlavia.document.manager.ui.activity.ads.AdsPresenter_Factory;
import com.dorlavia.document.manager.ui.activity.list.ListActivity;
import com.dorlavia.document.manager.ui.activity.list.ListActivity_MembersInjector;
import com.dorlavia.document.manager.ui.activity.list.ListPresenter_Factory;
import com.dorlavia.document.manager.ui.activity.main.MainActivity;
import com.dorlavia.document.manager.ui.activity.main.MainActivity_MembersInjector;
import com.dorlavia.document.manager.ui.activity.main.MainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private MembersInjector<AdsActivity> adsActivityMembersInjector;

  private Provider<DataManager> dataManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * The Ads, Main and List injectors all receive this provider, so activities injected through the
   * same component share one AdsPresenter.
   */
  private Provider adsPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider mainPresenterProvider;

  private MembersInjector<ListActivity> listActivityMembersInjector;

  private Provider listPresenterProvider;

  private DaggerActivityComponent(Builder builder) {
    // This check runs only when JVM assertions are enabled; Builder.build always passes itself, so
    // it is never null on that path.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The delegating factories must be assigned first, because the factories and injectors created
    // below capture these references when they are created. Moving them later would hand those
    // objects null.
    this.dataManagerProvider =
        new AppComponentGetDataManager(
            builder.appComponent);

    this.trackerProvider =
        new AppComponentGetTracker(
            builder.appComponent);

    this.remoteConfigProvider =
        new AppComponentGetFirebaseRemoteConfig(
            builder.appComponent);

    // DoubleCheck memoizes the factory's output with thread-safe lazy initialization, so
    // AdsPresenter is built once per DaggerActivityComponent. MembersInjectors.noOp() means no
    // field injection runs on the presenter; it gets only the DataManager provider passed to its
    // factory.
    this.adsPresenterProvider =
        DoubleCheck.provider(AdsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider));

    this.adsActivityMembersInjector =
        AdsActivity_MembersInjector.create(
        dataManagerProvider, trackerProvider, remoteConfigProvider, adsPresenterProvider);

    this.mainPresenterProvider = DoubleCheck.provider(MainPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider));
    // MainActivity and ListActivity injectors take the shared AdsPresenter provider in addition to
    // their own memoized presenter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
        dataManagerProvider,
        trackerProvider,
        remoteConfigProvider,
        adsPresenterProvider,
        mainPresenterProvider);

    this.listPresenterProvider = DoubleCheck.provider(ListPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider));

    this.listActivityMembersInjector =
        ListActivity_MembersInjector.create(
        dataManagerProvider,
        trackerProvider,
        remoteConfigProvider,
        adsPresenterProvider,
        listPresenterProvider);
  }

  @Override
  public void injectAdsActivity(AdsActivity adsActivity) {
    adsActivityMembersInjector.injectMembers(adsActivity);
  }

  @Override
  public void injectMainActivity(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void injectListActivity(ListActivity listActivity) {
    listActivityMembersInjector.injectMembers(listActivity);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails fast with IllegalStateException when setAppComponent was never called, since every
      // delegating factory reads from the parent.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, not later at build or injection time.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  // Factories that delegate to the parent AppComponent.
  private static class AppComponentGetDataManager implements Factory<DataManager> {
    private final AppComponent appComponent;

    AppComponentGetDataManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DataManager get() {
      // Nothing is cached here: each call goes back to the parent component. A null result throws
      // NullPointerException with this message instead of being injected.
      return Preconditions.checkNotNull(appComponent.getDataManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetTracker implements Factory<Tracker> {
    private final AppComponent appComponent;

    AppComponentGetTracker(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(appComponent.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentGetFirebaseRemoteConfig implements Factory<FirebaseRemoteConfig> {
    private final AppComponent appComponent;

    AppComponentGetFirebaseRemoteConfig(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FirebaseRemoteConfig get() {
      return Preconditions.checkNotNull(appComponent.getFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

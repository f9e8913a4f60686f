/*
 * Implements FragmentComponent by wiring, at construction, one members injector per fragment type.
 * Each injector is fed by three delegating providers that read the parent AppComponent and, where
 * the type has one, a presenter provider memoized per component object. Each injectX call then
 * runs the matching injector on the given fragment. Shared objects travel from the AppComponent
 * getters through the delegating factories at injection time, because those factories cache
 * nothing. The component exists only through builder().setAppComponent(...).build(), and it must
 * be built before any fragment can be injected.
 */
package com.dorlavia.document.manager.injection.component;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorlavia.document.manager.data.DataManager;
import com.dorlavia.document.manager.ui.base.BaseDialogFragment;
import com.dorlavia.document.manager.ui.base.BaseDialogFragment_MembersInjector;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BaseFragment_MembersInjector;
import com.dorlavia.document.manager.ui.base.BasePreferenceFragment;
import com.dorlavia.document.manager.ui.base.BasePreferenceFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.category.CategoryFragment;
import com.dorlavia.document.manager.ui.fragment.category.CategoryFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.category.CategoryPresenter_Factory;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoriteFragment;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoriteFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoritePresenter_Factory;
import com.dorlavia.document.manager.ui.fragment.list.ListFragment;
import com.dorlavia.document.manager.ui.fragment.list.ListFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.list.ListPresenter_Factory;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.tab.TabFragment;
import com.dorlavia.document.manager.ui.fragment.tab.TabFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.tab.TabPresenter_Factory;
import com.dorlavia.document.manager.ui.fragment.tools.ToolsFragment;
import com.dorlavia.document.manager.ui.fragment.tools.ToolsFragment_MembersInjector;
import com.dorlavia.document.manager.ui.fragment.tools.ToolsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {

  private Provider<DataManager> dataManagerProvider;

  private Provider<Tracker> trackerProvider;

  private Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * Used for fragments injected as plain BaseFragment. It receives all three shared objects but no
   * presenter.
   */
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;

  /**
   * The dialog, preference and settings injectors take only DataManager and Tracker, so those
   * fragments never receive FirebaseRemoteConfig from this component.
   */
  private MembersInjector<BaseDialogFragment> baseDialogFragmentMembersInjector;

  private MembersInjector<BasePreferenceFragment> basePreferenceFragmentMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  /**
   * Raw Provider fields. Each presenter provider is wrapped in DoubleCheck, so one presenter
   * exists per component object and is reused by every fragment of that type injected through it.
   */
  private Provider categoryPresenterProvider;

  private MembersInjector<CategoryFragment> categoryFragmentMembersInjector;

  private Provider listPresenterProvider;

  private MembersInjector<ListFragment> listFragmentMembersInjector;

  private Provider favoritePresenterProvider;

  private MembersInjector<FavoriteFragment> favoriteFragmentMembersInjector;

  private Provider toolsPresenterProvider;

  private MembersInjector<ToolsFragment> toolsFragmentMembersInjector;

  private Provider tabPresenterProvider;

  private MembersInjector<TabFragment> tabFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    // This check runs only with JVM assertions enabled; Builder.build always passes a non-null
    // builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These three are assigned before anything else, because every injector and presenter factory
    // below captures them when it is created. If they were assigned later, those objects would
    // hold null.
    this.dataManagerProvider =
        new AppComponentGetDataManager(
            builder.appComponent);

    this.trackerProvider =
        new AppComponentGetTracker(
            builder.appComponent);

    this.remoteConfigProvider =
        new AppComponentGetFirebaseRemoteConfig(
            builder.appComponent);

    // Members injection follows the declared type. A subclass passed to injectBaseFragment gets
    // only the BaseFragment fields, not, for example, a CategoryFragment presenter.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(dataManagerProvider, trackerProvider, remoteConfigProvider);

    this.baseDialogFragmentMembersInjector =
        BaseDialogFragment_MembersInjector.create(dataManagerProvider, trackerProvider);

    this.basePreferenceFragmentMembersInjector =
        BasePreferenceFragment_MembersInjector.create(dataManagerProvider, trackerProvider);

    this.settingsFragmentMembersInjector =
        SettingsFragment_MembersInjector.create(dataManagerProvider, trackerProvider);

    // The noOp members injector means the presenter gets no field injection, only the DataManager
    // provider handed to its factory. DoubleCheck builds it on first get and keeps it for this
    // component's lifetime.
    this.categoryPresenterProvider =
        DoubleCheck.provider(CategoryPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider));

    this.categoryFragmentMembersInjector =
        CategoryFragment_MembersInjector.create(
            dataManagerProvider, trackerProvider, remoteConfigProvider, categoryPresenterProvider);

    // This ListPresenter_Factory comes from the fragment.list package, so it is distinct from the
    // activity list presenter wired in DaggerActivityComponent.
    this.listPresenterProvider =
        DoubleCheck.provider(ListPresenter_Factory.create(
            MembersInjectors.noOp(), dataManagerProvider));

    this.listFragmentMembersInjector = ListFragment_MembersInjector.create(
        dataManagerProvider, trackerProvider, remoteConfigProvider, listPresenterProvider);

    this.favoritePresenterProvider = DoubleCheck.provider(FavoritePresenter_Factory.create(
        MembersInjectors.noOp(), dataManagerProvider));

    this.favoriteFragmentMembersInjector = FavoriteFragment_MembersInjector.create(
        dataManagerProvider, trackerProvider, remoteConfigProvider, favoritePresenterProvider);

    this.toolsPresenterProvider = DoubleCheck.provider(ToolsPresenter_Factory.create(MembersInjectors.noOp(),
        dataManagerProvider));

    this.toolsFragmentMembersInjector = ToolsFragment_MembersInjector.create(
        dataManagerProvider, trackerProvider, remoteConfigProvider, toolsPresenterProvider);

    // Each presenter and injector pair is independent. Adding a fragment type means adding one
    // memoized provider and one injector here, placed after the three delegating providers.
    this.tabPresenterProvider = DoubleCheck.provider(TabPresenter_Factory.create(
        MembersInjectors.noOp(), dataManagerProvider));

    this.tabFragmentMembersInjector = TabFragment_MembersInjector.create(
        dataManagerProvider, trackerProvider, remoteConfigProvider, tabPresenterProvider);
  }

  @Override
  public void injectBaseFragment(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment) {
    baseDialogFragmentMembersInjector.injectMembers(baseDialogFragment);
  }

  @Override
  public void injectBasePreferenceFragment(BasePreferenceFragment basePreferenceFragment) {
    basePreferenceFragmentMembersInjector.injectMembers(basePreferenceFragment);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment settingsFragment) {
    settingsFragmentMembersInjector.injectMembers(settingsFragment);
  }

  @Override
  public void injectCategoryFragment(CategoryFragment categoryFragment) {
    categoryFragmentMembersInjector.injectMembers(categoryFragment);
  }

  @Override
  public void injectListFragment(ListFragment listFragment) {
    listFragmentMembersInjector.injectMembers(listFragment);
  }

  @Override
  public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
   favoriteFragmentMembersInjector.injectMembers(favoriteFragment);
  }

  @Override
  public void injectToolsFragment(ToolsFragment toolsFragment) {
    toolsFragmentMembersInjector.injectMembers(toolsFragment);
  }

  @Override
  public void injectTabFragment(TabFragment tabFragment) {
    tabFragmentMembersInjector.injectMembers(tabFragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      // Throws IllegalStateException when setAppComponent was never called, since the delegating
      // providers have nothing else to read.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    public Builder setAppComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException immediately, rather than at build or injection
      // time.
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
      // Not cached: every get calls the parent again. A null result becomes a NullPointerException
      // with this message instead of an injected null.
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
      // Same contract as the DataManager delegate: a null Tracker from the parent throws
      // NullPointerException.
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
      // A null FirebaseRemoteConfig from the parent likewise throws NullPointerException, so
      // injected fields never receive null from this path.
      return Preconditions.checkNotNull(appComponent.getFirebaseRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

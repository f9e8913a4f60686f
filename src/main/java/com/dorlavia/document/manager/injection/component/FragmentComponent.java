/*
 * Declares the Dagger component that fills the injected fields of fragments. It takes its three
 * shared objects from an AppComponent that must be supplied before building.
 */
package com.dorlavia.document.manager.injection.component;

import com.dorlavia.document.manager.ui.base.BaseDialogFragment;
import com.dorlavia.document.manager.ui.base.BaseFragment;
import com.dorlavia.document.manager.ui.base.BasePreferenceFragment;
import com.dorlavia.document.manager.ui.fragment.category.CategoryFragment;
import com.dorlavia.document.manager.ui.fragment.favorite.FavoriteFragment;
import com.dorlavia.document.manager.ui.fragment.list.ListFragment;
import com.dorlavia.document.manager.ui.fragment.settings.SettingsFragment;
import com.dorlavia.document.manager.ui.fragment.tab.TabFragment;
import com.dorlavia.document.manager.ui.fragment.tools.ToolsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

    /**
     * Dagger injects only the declared parameter type. A subclass passed here gets BaseFragment's
     * fields alone, so each concrete fragment with a presenter needs its own method below.
     */
    void injectBaseFragment(BaseFragment baseFragment);

    void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);

    /**
     * Preference fragments, like dialog and settings fragments, receive DataManager and Tracker
     * only.
     */
    void injectBasePreferenceFragment(BasePreferenceFragment basePreferenceFragment);

    void injectSettingsFragment(SettingsFragment settingsFragment);

    void injectCategoryFragment(CategoryFragment categoryFragment);

    void injectListFragment(ListFragment listFragment);

    void injectFavoriteFragment(FavoriteFragment favoriteFragment);

    void injectToolsFragment(ToolsFragment toolsFragment);

    void injectTabFragment(TabFragment tabFragment);

}

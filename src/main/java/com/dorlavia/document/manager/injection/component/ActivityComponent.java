/*
 * Declares the Dagger component that fills the injected fields of the three activity types. It
 * draws DataManager, Tracker and FirebaseRemoteConfig from an AppComponent that it depends on.
 */
package com.dorlavia.document.manager.injection.component;

import com.dorlavia.document.manager.ui.activity.ads.AdsActivity;
import com.dorlavia.document.manager.ui.activity.list.ListActivity;
import com.dorlavia.document.manager.ui.activity.main.MainActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

    void injectAdsActivity(AdsActivity adsActivity);
    void injectMainActivity(MainActivity mainActivity);
    void injectListActivity(ListActivity listActivity);

}

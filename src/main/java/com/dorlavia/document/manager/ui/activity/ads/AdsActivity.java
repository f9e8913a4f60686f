/*
 * Base for screens that show a banner and an optional interstitial ad. Subclasses decide whether
 * banners appear and which unit id they use, while the interstitial switch and its unit id come
 * from Remote Config. onCreate injects fields and reads both switches once, onResume builds or
 * reloads the ads, and onPause and onDestroy pause and destroy the banner. startActivityMaybeAd
 * handles navigation so that some screen changes wait until the interstitial is closed.
 */
package com.dorlavia.document.manager.ui.activity.ads;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.ui.base.BaseActivity;

import javax.inject.Inject;

public abstract class AdsActivity extends BaseActivity implements AdsMvpView {

	@Inject
	AdsPresenter presenter;

	@BindView(R.id.ad_container)
	LinearLayout adsContainer;

	AdView adView;
	InterstitialAd interstitialAd;

	boolean adsEnabled;
	boolean interstitialEnabled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Injection must come before attachView and the remoteConfig read, because presenter and
		// remoteConfig are null until it runs.
		getActivityComponent().injectAdsActivity(this);
		presenter.attachView(this);

		// Both flags stay fixed for the activity's life, so a Remote Config change only takes
		// effect in a new instance.
		adsEnabled = isAdsEnabled();
		interstitialEnabled = remoteConfig.getBoolean("admob_interstitial_enable");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		presenter.detachView();
		if (adsEnabled && adView != null) {
			adView.destroy();
		}
	}

	@Override
	protected void onPause() {
		if (adsEnabled && adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// loadBannerAd builds a view only when the container is empty, so later resumes just
		// resume the existing banner.
		if (adsEnabled) {
			loadBannerAd();
			adView.resume();
		}
		if (interstitialEnabled) {
			loadInterstitialAd();
		}
	}

	public abstract boolean isAdsEnabled();
	public abstract String getAdUnitId();

	public void startActivityMaybeAd(final Intent intent) {
		// counter is read before the increment, so the test below uses the old value: a stored 12
		// passes and writes 13, and the next pass comes at 24.
		Long counter = preferences.getSwitchScreenPref().get();
		preferences.getSwitchScreenPref().put(counter + 1);

		// Every twelfth start shows the loaded interstitial before the activity opens
		if (interstitialAd != null && interstitialAd.isLoaded() && counter % 12 == 0) {
			// The target activity starts only once the ad is closed; this replaces any earlier
			// listener on the shared interstitial.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();

					startActivity(intent);
				}
			});
			interstitialAd.show();
		} else {
			startActivity(intent);
		}
	}

	void loadBannerAd() {
		// The empty-container check keeps a single AdView per activity across repeated onResume
		// calls.
		if (adsContainer.getChildCount() == 0) {
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(getAdUnitId());

			adView.setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);

					// The container is hidden on failure and shown on load, so no empty strip
					// shows before a banner arrives.
					adsContainer.setVisibility(View.GONE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();

					adsContainer.setVisibility(View.VISIBLE);
				}
			});

			// Listed test devices receive test ads
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("5763B50491942297E4297AECFE895981")
				.addTestDevice("64FD72609441D499D6A6CDD9EEE7F587")
				.build();
			adView.loadAd(adRequest);

			adsContainer.addView(adView);
		}
	}

	void loadInterstitialAd() {
		// Created once and reused; later calls request a new ad only when the previous one is no
		// longer loaded, such as after it was shown.
		if (interstitialAd == null) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(remoteConfig.getString("admob_interstitial_id"));
		}
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
				.addTestDevice("5763B50491942297E4297AECFE895981")
				.addTestDevice("64FD72609441D499D6A6CDD9EEE7F587")
				.build();
			interstitialAd.loadAd(adRequest);
		}
	}
}

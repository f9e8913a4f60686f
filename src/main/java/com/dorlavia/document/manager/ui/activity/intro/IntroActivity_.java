/*
 * Subclass that supplies IntroActivity's preferences and view-change notifications, plus an intent
 * builder for launching it. onCreate creates the Preferences_ before calling the parent, so the
 * field is set by the time the slides are built and the last slide is passed. Every setContentView
 * variant notifies listeners on this instance's notifier after the layout is set.
 */
package com.dorlavia.document.manager.ui.activity.intro;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.dorlavia.document.manager.data.local.Preferences_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntroActivity_ extends IntroActivity implements HasViews {

	private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This instance's notifier is swapped in as the static one while setup runs, so
		// registrations made during onCreate reach it; the previous one is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
		initPreferences(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	private void initPreferences(@SuppressWarnings("unused") Bundle savedInstanceState) {
		// Each instance gets its own Preferences_, with this activity as its context.
		preferences = new Preferences_(this);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Unchecked cast: the view type the caller expects is not verified here.
		return ((T) findViewById(id));
	}

	public static IntentBuilder_ intentBuilder(Context context) {
		return new IntentBuilder_(context);
	}

	public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

		private Fragment fragment;
		private android.support.v4.app.Fragment supportFragment;

		public IntentBuilder_(Context context) {
			super(context, IntroActivity_.class);
		}

		/**
		 * Picks the launcher in order: support fragment, platform fragment, activity, then plain
		 * context. Only the last cannot return a result, since Context.startActivity takes no
		 * request code.
		 */
		@Override
		public PostActivityStarter startForResult(int requestCode) {
			if (supportFragment != null) {
				supportFragment.startActivityForResult(intent, requestCode);
			} else {
				if (fragment!= null) {
					fragment.startActivityForResult(intent, requestCode, lastOptions);
				} else {
					if (context instanceof Activity) {
						ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
					} else {
						context.startActivity(intent, lastOptions);
					}
				}
			}
			// Returns a starter bound to the same context so the caller can chain a step after the
			// launch.
			return new PostActivityStarter(context);
		}
	}
}

/*
 * Shows the first-run intro slides. After the last slide it opens the main screen as a fresh task
 * and records that the intro was shown. Two slides always appear, and on Android 6.0 and later a
 * third asks for external storage read and write permission, because those versions grant such
 * permissions at run time.
 */
package com.dorlavia.document.manager.ui.activity.intro;

import agency.tango.materialintroscreen.MaterialIntroActivity;
import agency.tango.materialintroscreen.SlideFragmentBuilder;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dorlavia.document.manager.R;
import com.dorlavia.document.manager.data.local.Preferences_;
import com.dorlavia.document.manager.ui.activity.main.MainActivity_;

/**
 * preferences is assigned only by IntroActivity_. Launching this class directly leaves it null,
 * and onLastSlidePassed() would then fail.
 */
public class IntroActivity extends MaterialIntroActivity {

	Preferences_ preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		enableLastSlideAlphaExitTransition(true);

		// The back button fades in with slide position, because the position value is used
		// directly as alpha.
		getBackButtonTranslationWrapper().setEnterTranslation((view, position) -> view.setAlpha(position));

		SlideFragmentBuilder builderFirst = new SlideFragmentBuilder()
			.backgroundColor(R.color.slide_first_background)
			.buttonsColor(R.color.slide_first_background)
			.image(R.mipmap.slide_first_image)
			.title(getString(R.string.intro_slide_1_title))
			.description(getString(R.string.intro_slide_1_description));
		addSlide(builderFirst.build());

		SlideFragmentBuilder builderThird = new SlideFragmentBuilder()
			.backgroundColor(R.color.slide_third_background)
			.buttonsColor(R.color.slide_third_background)
			.image(R.mipmap.slide_third_image)
			.title(getString(R.string.intro_slide_3_title))
			.description(getString(R.string.intro_slide_3_description));
		addSlide(builderThird.build());

		// On older versions storage access is granted at install time, so the permission slide is
		// skipped and the second slide is the last.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			SlideFragmentBuilder builderFifth = new SlideFragmentBuilder()
				.backgroundColor(R.color.slide_fifth_background)
				.buttonsColor(R.color.slide_fifth_background)
				.neededPermissions(new String[] {
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE })
				.image(R.mipmap.slide_fifth_image)
				.title(getString(R.string.intro_slide_5_title))
				.description(getString(R.string.intro_slide_5_description, getString(R.string.app_name)));
			addSlide(builderFifth.build());
		}
	}

	@Override
	public void onLastSlidePassed() {
		super.onLastSlidePassed();
		// NEW_TASK together with CLEAR_TASK removes the intro from the back stack, so pressing
		// Back on the main screen does not return here.
		MainActivity_.intentBuilder(this)
			.flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
			.start();
		// Stores true in the show-intro preference once the slides have been passed and the main
		// screen has been requested.
		preferences.getShowIntroPref().put(true);
	}
}

// Small working replacement for the material intro screen library, which is not served here: a screen
// that shows the added slides one at a time in a pager, with back and next buttons, all built in code.
package agency.tango.materialintroscreen;

import agency.tango.materialintroscreen.animations.ViewTranslationWrapper;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialIntroActivity extends AppCompatActivity {

    // A fixed id, so that the slides restored with a recreated screen find their pager again
    private static final int PAGER_ID = 0x00fa1de5;
    private static final int PERMISSIONS_REQUEST_CODE = 1;

    private final List<SlideFragment> slides = new ArrayList<>();
    private ViewPager pager;
    private LinearLayout buttonsBar;
    private ViewTranslationWrapper backButtonTranslationWrapper;
    private boolean lastSlideAlphaExitTransition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pager = new ViewPager(this);
        pager.setId(PAGER_ID);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Past the first slide the back button has fully entered
                backButtonTranslationWrapper.enterTranslate(position == 0 ? positionOffset : 1f);
                buttonsBar.setBackgroundColor(ContextCompat.getColor(MaterialIntroActivity.this, slides.get(position).buttonsColor()));
            }

            @Override
            public void onPageSelected(int position) {
                // A swipe does not pass a slide whose permissions are still missing
                for (int i = 0; i < position; i++) {
                    String[] missing = missingPermissions(i);
                    if (missing.length > 0) {
                        pager.setCurrentItem(i, false);
                        ActivityCompat.requestPermissions(MaterialIntroActivity.this, missing, PERMISSIONS_REQUEST_CODE);
                        return;
                    }
                }
            }
        });

        Button backButton = new Button(this);
        backButton.setText("Back");
        backButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1, false));
        backButtonTranslationWrapper = new ViewTranslationWrapper(backButton);

        Button nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(v -> moveOn());

        buttonsBar = new LinearLayout(this);
        buttonsBar.addView(backButton);
        buttonsBar.addView(new View(this), new LinearLayout.LayoutParams(0, 0, 1));
        buttonsBar.addView(nextButton);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttonsBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backButtonTranslationWrapper;
    }

    /**
     * When enabled, the screen fades out as the last slide is passed.
     */
    public void enableLastSlideAlphaExitTransition(boolean enableAlphaExitTransition) {
        lastSlideAlphaExitTransition = enableAlphaExitTransition;
    }

    /**
     * Called when the user passes the last slide; the screen finishes right after.
     */
    public void onLastSlidePassed() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the slide's permissions are granted, the user is let on
        if (requestCode == PERMISSIONS_REQUEST_CODE && missingPermissions(pager.getCurrentItem()).length == 0) {
            moveOn();
        }
    }

    private void moveOn() {
        int position = pager.getCurrentItem();
        String[] missing = missingPermissions(position);
        if (missing.length > 0) {
            ActivityCompat.requestPermissions(this, missing, PERMISSIONS_REQUEST_CODE);
        } else if (position < slides.size() - 1) {
            pager.setCurrentItem(position + 1, false);
        } else {
            onLastSlidePassed();
            finish();
            if (lastSlideAlphaExitTransition) {
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    private String[] missingPermissions(int position) {
        List<String> missing = new ArrayList<>();
        for (String permission : slides.get(position).neededPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}

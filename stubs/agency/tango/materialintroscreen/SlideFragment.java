// Small working replacement for the material intro screen library, which is not served here: one slide,
// an image with a title and a description on the slide's background colour, built in code.
package agency.tango.materialintroscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the slide's view in code from its arguments: a padded vertical column, tinted with the
 * background colour resource, holding the image, a bold white title and a white description. The
 * arguments are read under the keys above. When no permissions were set, neededPermissions gives
 * an empty array.
 */
public class SlideFragment extends Fragment {

    static final String BACKGROUND_COLOR = "background_color";
    static final String BUTTONS_COLOR = "buttons_color";
    static final String IMAGE = "image";
    static final String TITLE = "title";
    static final String DESCRIPTION = "description";
    static final String NEEDED_PERMISSIONS = "needed_permissions";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int padding = Math.round(32 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(ContextCompat.getColor(context, backgroundColor()));

        ImageView image = new ImageView(context);
        image.setImageResource(getArguments().getInt(IMAGE));
        layout.addView(image);

        TextView title = new TextView(context);
        title.setText(getArguments().getString(TITLE));
        title.setTextSize(24);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, padding, 0, padding / 2);
        layout.addView(title);

        TextView description = new TextView(context);
        description.setText(getArguments().getString(DESCRIPTION));
        description.setTextSize(16);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        layout.addView(description);
        return layout;
    }

    public int backgroundColor() {
        return getArguments().getInt(BACKGROUND_COLOR);
    }

    public int buttonsColor() {
        return getArguments().getInt(BUTTONS_COLOR);
    }

    /**
     * The permissions the user must grant before leaving this slide; empty when none are needed.
     */
    String[] neededPermissions() {
        String[] permissions = getArguments().getStringArray(NEEDED_PERMISSIONS);
        return permissions != null ? permissions : new String[0];
    }
}
